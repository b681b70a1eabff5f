package com.midanor.samvat.utills;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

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

    public boolean IsHomeTutorial() {
        return preferences.getBoolean("home_tutorial", true);
    }

    public void setIsHomeTutorial(boolean show) {
        preferences.edit().putBoolean("home_tutorial", show).apply();
    }

    /** Horoscope access until the stored moment (Date.toString() text). */
    public boolean IsValidDate() {
        return isFuture(preferences.getString("valid_date", ""));
    }

    public void setValidDate(String date) {
        preferences.edit().putString("valid_date", date).apply();
    }

    public boolean IsValidKundaliDate() {
        return isFuture(preferences.getString("valid_kundali_date", ""));
    }

    public void setValidKundaliDate(String date) {
        preferences.edit().putString("valid_kundali_date", date).apply();
    }

    /** A moment stored as Date.toString() text; null when it does not parse. */
    private static Date parseDateText(String text) {
        return Utility.getDate(text, "EEE MMM dd HH:mm:ss zzz yyyy");
    }

    private static boolean isFuture(String text) {
        Date date = parseDateText(text);
        return date != null && date.after(new Date());
    }

    public void setIsThemeDark(boolean on) {
        preferences.edit().putBoolean("theme_dark", on).apply();
    }

    public boolean IsThememeDark() {
        return preferences.getBoolean("theme_dark", false);
    }

    public void setIsThemeLight(boolean on) {
        preferences.edit().putBoolean("theme_light", on).apply();
    }

    public boolean IsThememeLight() {
        return preferences.getBoolean("theme_light", false);
    }

    public void setIsThemeSystem(boolean on) {
        preferences.edit().putBoolean("theme_system", on).apply();
    }

    public boolean IsThemeSystem() {
        return preferences.getBoolean("theme_system", true);
    }

    /** When the optional-update prompt last showed (Date.toString() text), or "". */
    public String getDateA() {
        return preferences.getString("date_a", "");
    }

    public void setDateA(String date) {
        preferences.edit().putString("date_a", date).apply();
    }

    /** True once three days have passed since getDateA(). */
    public boolean IsDateA() {
        Date date = parseDateText(getDateA());
        return date != null && new Date().getTime() - date.getTime() >= 3L * 24 * 60 * 60 * 1000;
    }

    public int getKundaliCount() {
        return preferences.getInt("kundali_count", 0);
    }

    public void setKundaliCount(int count) {
        preferences.edit().putInt("kundali_count", count).apply();
    }

    /** True until the user has rated the app or declined for good. */
    public boolean IsRateStatus() {
        return preferences.getBoolean("rate_status", true);
    }

    public void setRateStatus(boolean ask) {
        preferences.edit().putBoolean("rate_status", ask).apply();
    }

    /** The birth-chart PDF was bought (set by BirthPDFPre on a purchase result). */
    public void setPdfBuyPurchase(boolean bought) {
        preferences.edit().putBoolean("pdf_buy_purchase", bought).apply();
    }

    public Boolean getPdfBuyPurchase() {
        return preferences.getBoolean("pdf_buy_purchase", false);
    }

    private boolean isToday(String key) {
        return Utility.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd").equals(preferences.getString(key, ""));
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
