package com.hindicalender.horoscope_lib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date texts sent with the horoscope requests.
 */
public class DateUtils {

    private DateUtils() {
    }

    /** The calendar's time as text in the pattern, with the names of the given language. */
    public static String parseDate(Calendar calendar, String pattern, String lang) {
        return new SimpleDateFormat(pattern, new Locale(lang)).format(calendar.getTime());
    }
}
