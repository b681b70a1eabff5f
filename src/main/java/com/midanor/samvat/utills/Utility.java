package com.midanor.samvat.utills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midanor.samvat.CalendarApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the app's screens, widgets and services.
 */
public class Utility {

    private Utility() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app language code ("or" by default). */
    public static String getLanguage() {
        return LocaleHelper.getPersistedData(CalendarApplication.getContext());
    }

    public static String getLangForHoroscope() {
        return getLanguage();
    }

    public static String getLanguageForServer(int type) {
        return getLanguage();
    }

    public static String getLangForServer() {
        return getLanguage();
    }

    public static void preventCapture(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void setTitle(TextView textView, String title) {
        textView.setText(title);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 1-based. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The index of value in items, or 0 when it is not there. */
    public static int getValuePosition(int value, String[] items) {
        String text = String.valueOf(value);
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(text)) {
                return i;
            }
        }
        return 0;
    }

    public static String getDate(Calendar calendar, String pattern, String lang) {
        return new SimpleDateFormat(pattern, new Locale(lang)).format(calendar.getTime());
    }

    public static String getDate(Calendar calendar, String pattern) {
        return getDate(calendar, pattern, getLanguage());
    }

    /** Parses an English date text; null when it does not match the pattern. */
    public static Date getDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByCalendar(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** A server date "yyyy-MM-dd"; null when it does not parse. */
    public static Date getDateFormatNew(String text) {
        return text == null ? null : getDate(text, "yyyy-MM-dd");
    }

    public static int getDrawableResource(String name) {
        Context context = CalendarApplication.getContext();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Drawable getDrawable(String name) {
        int id = getDrawableResource(name);
        return id == 0 ? null : ContextCompat.getDrawable(CalendarApplication.getContext(), id);
    }

    /** Asks message with Yes / No on the given dialog and reports the answer. */
    public static void takeConfirmation(androidx.appcompat.app.AlertDialog dialog, String message, ConfirmationDialogListner listner) {
        Context context = dialog.getContext();
        dialog.setMessage(message);
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, context.getString(com.samvat.odiacalander.R.string.confirm_yes),
                (d, which) -> listner.onclickYes());
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, context.getString(com.samvat.odiacalander.R.string.confirm_no),
                (d, which) -> listner.onclickNo());
        dialog.show();
    }

    public interface ConfirmationDialogListner {
        void onclickNo();

        void onclickYes();
    }

    /** The screen a banner link names (Panchang, Holiday, Horoscope, ShubMuhuruth, Festival, Fasting); null for others. */
    public static Intent getScreenUri(String screen, String extra) {
        String name;
        if ("Panchang".equals(screen)) {
            name = "com.midanor.samvat.panchang.PanchangActivity";
        } else if ("Holiday".equals(screen)) {
            name = "com.midanor.samvat.mainFeatures.holiday.HolidayActivity";
        } else if ("Horoscope".equals(screen)) {
            name = "com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity";
        } else if ("ShubMuhuruth".equals(screen)) {
            name = "com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity";
        } else if ("Festival".equals(screen) || "Fasting".equals(screen)) {
            name = "com.midanor.samvat.mainFeatures.fasting.FastingActivity";
        } else {
            return null;
        }
        return new Intent().setClassName(CalendarApplication.getContext(), name);
    }
}
