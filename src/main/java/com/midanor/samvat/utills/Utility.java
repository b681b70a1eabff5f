/*
 * Static helpers for the app's screens, widgets and services. Several take the application context
 * from CalendarApplication and the language from LocaleHelper, so they work without an activity.
 * The date helpers split by locale: display formatting follows the app language, while parsing and
 * key formatting use English so stored texts read the same on every device. Other helpers start
 * other apps or screens through intents. The rate dialog writes the rate flag in PreferenceUtills,
 * and setAlaram schedules notificationReceiver once a day.
 */
package com.midanor.samvat.utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.samvat.databinding.Rate5LayoutBinding;
import com.samvat.odiacalander.R;
import com.midanor.samvat.localnotifications.notificationReceiver;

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
        // A missing service and no active network both give false; otherwise the network must also
        // report connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app language code ("or" by default). */
    public static String getLanguage() {
        // Uses the application context, so callers need no context of their own.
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
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps list.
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
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The index of value in items, or 0 when it is not there. */
    public static int getValuePosition(int value, String[] items) {
        // Matching is by exact text: 5 finds "5" but not "05". A missing value returns 0, the same
        // as a match at index 0.
        String text = String.valueOf(value);
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(text)) {
                return i;
            }
        }
        return 0;
    }

    public static String getDate(Calendar calendar, String pattern, String lang) {
        // Month and day names come out in the given language's locale. A new formatter is built on
        // each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, new Locale(lang)).format(calendar.getTime());
    }

    public static String getDate(Calendar calendar, String pattern) {
        // Display formatting uses the app's current language.
        return getDate(calendar, pattern, getLanguage());
    }

    /** Parses an English date text; null when it does not match the pattern. */
    public static Date getDate(String text, String pattern) {
        try {
            // Parsing in English lets English day and month names match on any device language.
            // Only ParseException is caught, so a null text must be kept out beforehand.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByCalendar(Calendar calendar, String pattern) {
        // Always uses English digits and names, unlike the display getDate, so results such as
        // "yyyy-MM-dd" keys compare equal on every device.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** A server date "yyyy-MM-dd"; null when it does not parse. */
    public static Date getDateFormatNew(String text) {
        // The null check returns null here, because getDate catches only ParseException.
        return text == null ? null : getDate(text, "yyyy-MM-dd");
    }

    public static int getDrawableResource(String name) {
        Context context = CalendarApplication.getContext();
        // Looks up a drawable by its resource name at run time; getIdentifier gives 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Drawable getDrawable(String name) {
        int id = getDrawableResource(name);
        // An id of 0 means not found, so null is returned instead of asking for resource 0.
        return id == 0 ? null : ContextCompat.getDrawable(CalendarApplication.getContext(), id);
    }

    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static void gotoLink(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application context, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shares the app's store link through a chooser. */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name on one line and the store page for this package on the
        // next.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + STORE_LINK + activity.getPackageName());
        // The chooser makes the system ask for the target app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /** Sends text to WhatsApp, or says that it is not installed. */
    public static void openWhatsApp(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limiting the intent to one package means a missing app surfaces as
        // ActivityNotFoundException, which becomes a short toast.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens a WhatsApp link (a chat or a share link). */
    public static void shareViaWhatsApp(Activity activity, Uri uri) {
        // A view intent for the link, limited to the same package, with the same toast when that
        // app is absent.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showCustomRateMeDialog(Activity activity, FragmentManager fragmentManager) {
        // Shows RateDialog under the tag "rate".
        new RateDialog().show(fragmentManager, "rate");
    }

    /** Five stars: four or more open the store page; either answer stops the automatic prompt. */
    public static class RateDialog extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates rate_5_layout through data binding to reach the rating bar and its two
            // buttons.
            Rate5LayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.rate_5_layout, container, false);
            binding.submitButton.setOnClickListener(v -> {
                // The flag is cleared before the rating is checked, so any submit stops the
                // automatic prompt. For example, 3 stars clears the flag and opens nothing, while
                // 4 or 5 also opens the store page.
                PreferenceUtills.getInstance(requireContext()).setRateStatus(false);
                if (binding.ratingBar.getRating() >= 4) {
                    gotoLink(STORE_LINK + requireContext().getPackageName(), requireContext());
                }
                dismiss();
            });
            // Later only closes the dialog and leaves the rate flag as it was, so the prompt can
            // return.
            binding.laterButton.setOnClickListener(v -> dismiss());
            return binding.getRoot();
        }
    }

    /** Asks message with Yes / No on the given dialog and reports the answer. */
    public static void takeConfirmation(androidx.appcompat.app.AlertDialog dialog, String message, ConfirmationDialogListner listner) {
        // Buttons set here replace any earlier buttons with the same role on this dialog.
        Context context = dialog.getContext();
        dialog.setMessage(message);
        // Each button reports to the listener, and AlertDialog then closes the dialog by itself.
        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, context.getString(com.samvat.odiacalander.R.string.lbl_yes),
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
        // Matching is exact and case-sensitive; Festival and Fasting lead to the same activity.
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
            // An unknown or null screen name gives null, so callers must check before starting it.
            return null;
        }
        // Builds an explicit intent from the class name against the application context.
        return new Intent().setClassName(CalendarApplication.getContext(), name);
    }

    /**
     * Sets the daily alarm (next 7:00, then every day) that sends notificationReceiver its broadcast,
     * which posts today's festival notification. Setting it again replaces the same alarm.
     */
    public static void setAlaram(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If 7:00 today is now or already past, the first run moves to tomorrow. For example, a
        // call at 9:30 first fires at 7:00 the next day, and a call at 6:00 fires in one hour.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The same request code 0 and the same intent give the same PendingIntent, so a second
        // call replaces the alarm instead of adding one. FLAG_UPDATE_CURRENT updates that
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, notificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at the wall-clock time, and the alarm repeats every
        // INTERVAL_DAY. The system may shift repeating alarms somewhat from the exact time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
