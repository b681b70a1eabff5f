package com.midanor.samvat.utills;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    private boolean isToday(String key) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        return today.equals(preferences.getString(key, ""));
    }

    /** True on the day the promotion popup was shown. */
    public boolean IsValidPramotionDate() {
        return isToday("pramotion_date");
    }

    public void setPramotionDate(String date) {
        preferences.edit().putString("pramotion_date", date).apply();
    }

    /** True on the day the festival offer was shown. */
    public boolean IsValidOfferDate() {
        return isToday("offer_date");
    }

    public void setOfferDate(String date) {
        preferences.edit().putString("offer_date", date).apply();
    }
}
