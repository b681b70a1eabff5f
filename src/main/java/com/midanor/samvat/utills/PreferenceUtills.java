package com.midanor.samvat.utills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and flags.
 */
public class PreferenceUtills {

    private static final String PREF_NAME = "calendar_prefs";

    private final SharedPreferences preferences;

    private PreferenceUtills(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtills getInstance(Context context) {
        return new PreferenceUtills(context);
    }

    public void setNotofication(boolean on) {
        preferences.edit().putBoolean("notification", on).apply();
    }

    public boolean IsNatification() {
        return preferences.getBoolean("notification", true);
    }

    /** The day ("yyyy-MM-dd") the festival notification last ran, or null. */
    public String getTodayDate() {
        return preferences.getString("today_date", null);
    }

    public void setTodayDate(String date) {
        preferences.edit().putString("today_date", date).apply();
    }

    /** The birth-chart PDF was bought (set by BirthPDFPre on a purchase result). */
    public void setPdfBuyPurchase(boolean bought) {
        preferences.edit().putBoolean("pdf_buy_purchase", bought).apply();
    }

    public Boolean getPdfBuyPurchase() {
        return preferences.getBoolean("pdf_buy_purchase", false);
    }
}
