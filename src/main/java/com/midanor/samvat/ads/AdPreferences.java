/*
 * Wraps a private "ads" SharedPreferences file holding the ad-free, kundali-free, purchase-type
 * and first-launch flags, behind one cached instance per application context. Writes use apply, so
 * they are written to disk asynchronously, while later reads from the same preferences see the new
 * value at once.
 */
package com.midanor.samvat.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    private static AdPreferences instance;
    private Context app;
    private SharedPreferences prefs;
    private String adFreeKey = "adFree";
    private String kundaliFreeKey = "kundaliFree";
    private String adTypeKey = "adFreeType";
    private String firstLaunchKey = "First";

    private AdPreferences(Context context) {
        app = context.getApplicationContext();
        prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public static AdPreferences getInstance(Context context) {
        // A new instance is built only when none exists or the application context has changed, so
        // calls from different activities share one instance.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new AdPreferences(context);
        }
        return instance;
    }

    public boolean isAdFree() {
        return prefs.getBoolean(adFreeKey, false);
    }

    /**
     * Defaults to true, so a fresh install counts as a first launch until setFirstLaunch(false) is
     * stored.
     */
    public boolean isFirstLaunch() {return prefs.getBoolean(firstLaunchKey, true);}

    public boolean isKundaliFree() {
        return prefs.getBoolean(kundaliFreeKey, false);
    }

    public void setAdType(String adType) {
        prefs.edit().putString(adTypeKey, adType).apply();
    }

    public void setAdFree(Boolean adFree) {
        prefs.edit().putBoolean(adFreeKey, adFree).apply();
    }

    public void setFirstLaunch(Boolean firstLaunch) {
        prefs.edit().putBoolean(firstLaunchKey, firstLaunch).apply();
    }

    public void setKundaliFree(Boolean kundaliFree) {
        prefs.edit().putBoolean(kundaliFreeKey, kundaliFree).apply();
    }
}
