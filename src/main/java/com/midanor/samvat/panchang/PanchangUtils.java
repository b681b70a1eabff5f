/*
 * Turns CalendarDataManager's panchang data into UI: a moon icon chosen from a date's tithi
 * number, and the panchang widget's RemoteViews for today. Both look up the CalendarDataManager
 * singleton by year, zero-based month and day of month, so the Calendar fields pass straight
 * through without conversion. The widget's label strings come from a locale-adjusted context,
 * while the RemoteViews itself is built against the plain context's package name.
 */
package com.midanor.samvat.panchang;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.midanor.samvat.CalendarDataManager;
import com.midanor.samvat.WidgetUpdateCallback;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

import java.util.Calendar;

/**
 * Panchang helpers for the screens and widgets.
 */
public class PanchangUtils {

    private PanchangUtils() {
    }

    /** The moon icon of that date's tithi: purnima, amavasya, or a waxing or waning moon. */
    public static int setPanchangIcon(Calendar calendar) {
        int tithi = CalendarDataManager.getInstance().getTithi(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only 15 picks the purnima icon and only 30 the amavasya icon; any other value below 15
        // picks the waxing icon, and every other value, such as 22, picks the waning one.
        if (tithi == 15) return R.drawable.ic_tithi_purnima;
        if (tithi == 30) return R.drawable.ic_tithi_amavasya;
        return tithi < 15 ? R.drawable.ic_tithi_shukla : R.drawable.ic_tithi_krishna;
    }
    /**
     * Today's panchang as the panchang widget's RemoteViews (date, tithi and paksha, nakshatra, lunar
     * month, festivals), handed to callBack.
     */
    public static void getPanchangWidget(Context context, WidgetUpdateCallback callBack) {
        Calendar today = Calendar.getInstance();
        PanchangBeen panchang = CalendarDataManager.getInstance().getDay(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).getPanchang();
        // Only the label strings are read through the context LocaleHelper.onAttach returns; the
        // package name and the panchang values do not go through it.
        Context localized = LocaleHelper.onAttach(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_panchang);
        views.setTextViewText(R.id.tvPanchangDate, panchang.getDate());
        // Tithi, paksha, nakshatra and chandramasa are lists, and only the first element of each
        // is shown, so get(0) needs every one of them to hold at least one value.
        views.setTextViewText(R.id.tvPanchangTithi, localized.getString(R.string.lbl_tithi) + ": "
                + panchang.getTithi().get(0) + " (" + panchang.getPaksha().get(0) + ")");
        views.setTextViewText(R.id.tvPanchangNakshatra, localized.getString(R.string.lbl_nakshatra) + ": "
                + panchang.getNakshatra().get(0));
        views.setTextViewText(R.id.tvPanchangMonth, localized.getString(R.string.lbl_chandramasa) + ": "
                + panchang.getChandramasa().get(0));
        views.setTextViewText(R.id.tvPanchangFestival, TextUtils.join(", ", panchang.getFestivals()));
        // An empty festival list joins to an empty string, and the row is then set to GONE, so no
        // blank line takes space in the widget.
        views.setViewVisibility(R.id.tvPanchangFestival, panchang.getFestivals().isEmpty() ? View.GONE : View.VISIBLE);
        callBack.onUpdate(views);
    }
}
