package com.midanor.samvat.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MainActivity's view of the purchase flags. It reads and writes the same store and keys as
 * AdPreferences ("ads"), which ProPurchaseActivity and AdController use, so a purchase made on
 * either side is seen on the other.
 */
public class PurchasePrefs {

    private static final String ADS = "ads";
    private static final String AD_FREE = "adFree";
    private static final String KUNDALI_FREE = "kundaliFree";
    private static final String AD_FREE_TYPE = "adFreeType";
    private static final String PENDING = "pending";

    private final SharedPreferences prefs;

    private PurchasePrefs(Context context) {
        prefs = context.getSharedPreferences(ADS, Context.MODE_PRIVATE);
    }

    public static PurchasePrefs getInstance(Context context) {
        return new PurchasePrefs(context);
    }

    /** Premium bought: ProPurchaseActivity and the offer purchase both set this flag. */
    public boolean isPurchased() {
        return prefs.getBoolean(AD_FREE, false);
    }

    /**
     * Kundali unlocked: a restored premium purchase sets only kundaliFree, a new one only adFree
     * (and then opens the kundali dashboard), so either one unlocks it.
     */
    public boolean isKundaliPurchased() {
        return prefs.getBoolean(KUNDALI_FREE, false) || prefs.getBoolean(AD_FREE, false);
    }

    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean(AD_FREE, purchased).apply();
    }

    public void setPurchaseType(String type) {
        prefs.edit().putString(AD_FREE_TYPE, type).apply();
    }

    public void setPending(boolean pending) {
        prefs.edit().putBoolean(PENDING, pending).apply();
    }
}
