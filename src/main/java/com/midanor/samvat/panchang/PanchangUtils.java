package com.midanor.samvat.panchang;

import com.midanor.samvat.CalendarDataManager;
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
        if (tithi == 15) return R.drawable.ic_tithi_purnima;
        if (tithi == 30) return R.drawable.ic_tithi_amavasya;
        return tithi < 15 ? R.drawable.ic_tithi_shukla : R.drawable.ic_tithi_krishna;
    }
}
