package com.midanor.samvat.utills;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;

import com.midanor.samvat.CalendarDataManager;
import com.samvat.odiacalander.R;

import java.util.Locale;

/**
 * Small helpers for the calendar screens.
 */
public class UiUtils {

    private UiUtils() {
    }

    /**
     * The kind of a tithi name (Odia or English, as PanchangBeen gives it): 1 Ekadashi, 2 Amavasya,
     * 3 Purnima, 4 Ashtami, 5 Chaturthi, 8 Shashthi, 0 any other.
     */
    public static int getTithyType(String tithiName) {
        for (boolean odia : new boolean[]{true, false}) {
            String[] names = CalendarDataManager.getInstance().resources(odia).getStringArray(R.array.tithi_names);
            for (int i = 0; i < names.length; i++) {
                if (names[i].equalsIgnoreCase(tithiName)) {
                    switch (i) {
                        case 10: return 1;
                        case 15: return 2;
                        case 14: return 3;
                        case 7: return 4;
                        case 3: return 5;
                        case 5: return 8;
                        default: return 0;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The kind of a day's festivals (their names joined): 12 Sankranti, 10 Shivaratri, 7 Karthigai,
     * 6 Pradosh, 0 none of these.
     */
    public static int getFestType(String festivals) {
        int[] types = {12, 10, 7, 6};
        String text = festivals.toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < types.length; i++) {
            for (boolean odia : new boolean[]{true, false}) {
                Resources res = CalendarDataManager.getInstance().resources(odia);
                if (text.contains(res.getStringArray(R.array.fest_type_words)[i].toLowerCase(Locale.ENGLISH))) {
                    return types[i];
                }
            }
        }
        return 0;
    }

    /** The plain "exit?" dialog: yes finishes the activity. */
    public static void showExit(Activity activity, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.exit_message))
                .setPositiveButton(context.getString(R.string.lbl_yes), (dialog, which) -> activity.finish())
                .setNegativeButton(context.getString(R.string.lbl_no), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
