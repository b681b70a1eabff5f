/*
 * Builds calendar days on demand. A cached Day holds PanchangMath's sunrise tithi, nakshatra,
 * lunation and sankranti for one date. Rules read once from the asset are matched against that Day
 * to find festivals (kind F), four holiday kinds (H0..H3) and shubh muhurats (M kinds). getDay
 * joins these with localized names into a CalendarDay, and the month methods call getDay or names
 * once per date. The language is re-read from LocaleHelper on each call. Per-language Resources,
 * Days and lunar months are cached in maps under the instance lock. Emojis are stored as one JSON
 * array of arrays.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.panchang.PanchangMath;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's calendar: each day's panchang is computed (PanchangMath) for Bhubaneswar, and the
 * festivals, holidays and shubh muhurats come from the rules in assets/calendar_rules.txt. Emojis are
 * kept in the app's SharedPreferences. Usable from any component: it needs nothing loaded first.
 */
public class CalendarDataManager {

    private static final String RULES = "calendar_rules.txt";
    private static final String EMOJI_PREFS = "calendar_emojis";
    /** Holiday kinds in tab order: public, bank, school, optional. */
    private static final String[] HOLIDAY_KINDS = {"H0", "H1", "H2", "H3"};

    private static CalendarDataManager instance;

    private final Context context;
    private List<Rule> rules;
    private final Map<Long, Day> days = new HashMap<>();
    private final Map<Long, Integer> lunarMonths = new HashMap<>();
    private final Map<String, Resources> resources = new HashMap<>();

    private CalendarDataManager(Context context) {
        this.context = context;
    }

    /** The manager of the running application (a new one for a new application). */
    public static synchronized CalendarDataManager getInstance() {
        Context app = CalendarApplication.getContext();
        // The context is compared by identity. When CalendarApplication returns a different
        // context, a new manager is made and the old one's caches go with it. Before onCreate the
        // context is null.
        if (instance == null || instance.context != app) {
            instance = new CalendarDataManager(app);
        }
        return instance;
    }

    /** Reads the rules and computes the given month ahead of use. */
    public void loadCalendarData(Context context, int year, int month, int todayDate, int todayYear) {
        // Only year and month are used, and the grid is thrown away. The effect is to fill the
        // rules and Day caches for every day of that month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        requsetCalendarGrid(calendar);
    }

    // ---- rules ----

    private static final class Rule {
        /**
         * kinds is field 0 split on commas (F, H0..H3, or M-prefixed muhurat kinds). when is G, S,
         * L or M. at is S, E or N for L rules. a and b are the date field's numbers. sets holds an
         * M rule's four allowed-value lists. en and or are the English and Odia names.
         */
        List<String> kinds;
        char when, at = 'S';
        int a, b;
        int[][] sets;
        String en, or;
    }

    /**
     * Lines are "kinds;when;English;Odia". The list is loaded lazily under the lock and kept for
     * the life of this manager.
     */
    private synchronized List<Rule> rules() {
        if (rules != null) return rules;
        List<Rule> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(RULES), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] p = line.split(";");
                Rule rule = new Rule();
                rule.kinds = Arrays.asList(p[0].split(","));
                rule.en = p[2];
                rule.or = p[3];
                if (p[0].startsWith("M")) {
                    rule.when = 'M';
                    // The -1 limit keeps trailing empty fields. So "1,2///" still yields four
                    // parts, and the empty ones mean any value.
                    String[] parts = p[1].split("/", -1);
                    rule.sets = new int[4][];
                    for (int i = 0; i < 4; i++) rule.sets[i] = numbers(parts[i]);
                } else {
                    // The date field splits on spaces or hyphens. Example: "L 5-15-E" gives when
                    // L, a 5, b 15, at E. "G 1 26" gives a 1, b 26, and at stays S.
                    String[] w = p[1].split("[ -]");
                    rule.when = w[0].charAt(0);
                    rule.a = Integer.parseInt(w[1]);
                    rule.b = w.length > 2 ? Integer.parseInt(w[2]) : 0;
                    if (w.length > 3) rule.at = w[3].charAt(0);
                }
                list.add(rule);
            }
        } catch (IOException e) {
            // A missing asset becomes an unchecked error. A malformed line also throws, from
            // parseInt or array indexing, and the whole load fails.
            throw new IllegalStateException("no " + RULES, e);
        }
        // The list is assigned only after a full read, so a failed load is retried on the next
        // call.
        rules = list;
        return list;
    }

    private static int[] numbers(String text) {
        // An empty field gives an empty set, which allows() treats as matching every value.
        if (text.isEmpty()) return new int[0];
        String[] items = text.split(",");
        int[] n = new int[items.length];
        for (int i = 0; i < items.length; i++) n[i] = Integer.parseInt(items[i].trim());
        return n;
    }

    private static boolean allows(int[] set, int value) {
        if (set.length == 0) return true;
        for (int v : set) if (v == value) return true;
        return false;
    }

    // ---- astronomy of a day ----

    /** A civil day's panchang numbers, at sunrise in Bhubaneswar. */
    private final class Day {
        final long epochDay;
        final double midnight, sunrise;
        final int tithi, nakshatra, sankranti, weekday;
        final long lunation, absTithi;
        /**
         * NaN and Long.MIN_VALUE mark end times and tithis that are not computed yet; each is
         * computed on first use.
         */
        private double tithiEnd = Double.NaN, nakshatraEnd = Double.NaN;
        private long atSunset = Long.MIN_VALUE, atNight = Long.MIN_VALUE;

        Day(long epochDay) {
            this.epochDay = epochDay;
            midnight = PanchangMath.istMidnight(epochDay);
            sunrise = PanchangMath.riseSet(midnight, false, true);
            tithi = PanchangMath.tithi(sunrise);
            nakshatra = PanchangMath.nakshatra(sunrise);
            lunation = PanchangMath.lunation(sunrise);
            // Tithis are counted continuously across lunations. Example: lunation 100, tithi 5
            // gives 100 * 30 + 4 = 3004.
            absTithi = lunation * 30 + tithi - 1;
            int s0 = PanchangMath.sunSign(midnight), s1 = PanchangMath.sunSign(midnight + 1);
            // sankranti is the sign the sun enters between this midnight and the next, or -1 when
            // it stays in one sign.
            sankranti = s0 != s1 ? s1 : -1;
            // weekday runs 1..7. It is 1 on the days where (epochDay + 4) mod 7 is 0, the same
            // days that requsetCalendarGrid puts in its first (Sunday) column.
            weekday = (int) Math.floorMod(epochDay + 4, 7) + 1;
        }

        double tithiEnd() {
            if (Double.isNaN(tithiEnd)) tithiEnd = PanchangMath.tithiEnd(sunrise);
            return tithiEnd;
        }

        double nakshatraEnd() {
            if (Double.isNaN(nakshatraEnd)) nakshatraEnd = PanchangMath.nakshatraEnd(sunrise);
            return nakshatraEnd;
        }

        /** The running tithi (lunation * 30 + tithi - 1) at sunrise (S), sunset (E) or midnight (N). */
        long absTithi(char at) {
            if (at == 'E' && atSunset == Long.MIN_VALUE) atSunset = abs(PanchangMath.riseSet(midnight, false, false));
            // Night means 10 minutes before the next midnight (10/1440 of a day), that is 23:50 of
            // this day.
            if (at == 'N' && atNight == Long.MIN_VALUE) atNight = abs(midnight + 1 - 10.0 / 1440);
            // Any other code, including S, returns the sunrise value.
            return at == 'E' ? atSunset : at == 'N' ? atNight : absTithi;
        }

        private long abs(double jd) {
            return PanchangMath.lunation(jd) * 30 + PanchangMath.tithi(jd) - 1;
        }

        /** Amanta month 1..12 of the day, negative in an adhika month. */
        int month() {
            return lunarMonth(lunation);
        }
    }

    private synchronized Day day(long epochDay) {
        Day d = days.get(epochDay);
        if (d == null) {
            // When the cache passes 800 days it is emptied all at once to bound memory, and then
            // refilled day by day.
            if (days.size() > 800) days.clear();
            d = new Day(epochDay);
            days.put(epochDay, d);
        }
        return d;
    }

    private synchronized int lunarMonth(long lunation) {
        Integer m = lunarMonths.get(lunation);
        if (m == null) {
            m = PanchangMath.lunarMonth(lunation);
            lunarMonths.put(lunation, m);
        }
        return m;
    }

    private boolean matches(Rule rule, long epochDay, int month, int dayOfMonth) {
        Day cur = day(epochDay);
        switch (rule.when) {
            case 'G':
                // G compares the Gregorian month (1..12) and day of month.
                return rule.a == month && rule.b == dayOfMonth;
            case 'S':
                return cur.sankranti == rule.a;
            case 'L':
                // every tithi from the one after yesterday's (sunrise, evening or night) tithi to today's
                // belongs to today
                for (long t = day(epochDay - 1).absTithi(rule.at) + 1; t <= cur.absTithi(rule.at); t++) {
                    long lunation = Math.floorDiv(t, 30);
                    int tithi = (int) (t - lunation * 30) + 1;
                    // a of 0 accepts any month. lunarMonth is negative in an adhika month, so a
                    // positive a never matches one.
                    if (tithi == rule.b && (rule.a == 0 || lunarMonth(lunation) == rule.a)) return true;
                }
                return false;
            case 'M':
                // An M rule never matches in an adhika month, because month() must be positive.
                // Its empty sets accept any value.
                return allows(rule.sets[0], cur.nakshatra) && allows(rule.sets[1], cur.tithi)
                        && allows(rule.sets[2], cur.weekday) && cur.month() > 0
                        && allows(rule.sets[3], cur.month());
            default:
                return false;
        }
    }

    /** Names (in lang) of the rules of that kind falling on the day; month 1..12. */
    private List<String> names(String kind, long epochDay, int month, int dayOfMonth, boolean odia) {
        List<String> names = new ArrayList<>();
        for (Rule rule : rules()) {
            if (rule.kinds.contains(kind) && matches(rule, epochDay, month, dayOfMonth)) {
                // Names come out in the order of the rules file.
                names.add(odia ? rule.or : rule.en);
            }
        }
        return names;
    }

    // ---- language ----

    private boolean odia() {
        // Odia only when the persisted code is "or"; any other value, or none, gives English.
        return "or".equals(LocaleHelper.getPersistedData(context));
    }

    /** The app's resources in Odia (true) or English (false). */
    public synchronized Resources resources(boolean odia) {
        String lang = odia ? "or" : "en";
        Resources res = resources.get(lang);
        if (res == null) {
            // The configuration is copied, so the context's own resources keep their locale.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(new Locale(lang));
            res = context.createConfigurationContext(configuration).getResources();
            resources.put(lang, res);
        }
        return res;
    }

    /** Name index 0..15 (14 purnima, 15 amavasya) of tithi 1..30. */
    static int tithiNameIndex(int tithi) {
        // Examples: 1 → 0, 15 → 14, 16 → 0, 29 → 13, 30 → 15. Tithis of both pakshas share names
        // 0..13.
        return tithi == 30 ? 15 : tithi <= 15 ? tithi - 1 : tithi - 16;
    }

    // ---- days ----

    private static Calendar calendar(int year, int month0, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight of that date rather than the
        // current time.
        calendar.clear();
        calendar.set(year, month0, day);
        return calendar;
    }

    /** The full day: panchang, festivals, the four holiday lists and the four muhurat lists. */
    public CalendarDay getDay(int year, int month0, int dayOfMonth) {
        // epochDay takes a 1-based month, while the callers pass a 0-based month0.
        long e = PanchangMath.epochDay(year, month0 + 1, dayOfMonth);
        Day d = day(e);
        boolean odia = odia();
        String lang = odia ? "or" : "en";
        Resources res = resources(odia);
        String[] tithis = res.getStringArray(R.array.tithi_names);
        String[] naks = res.getStringArray(R.array.nakshatra_names);
        String[] months = res.getStringArray(R.array.lunar_months);
        Calendar cal = calendar(year, month0, dayOfMonth);
        String date = Utility.getDate(cal, "dd MMMM yyyy, EEEE", lang);

        int amanta = d.month();
        String adhika = amanta < 0 ? res.getString(R.string.adhika) + " " : "";
        amanta = Math.abs(amanta);
        // In the second half of the month (tithi > 15) the purnimanta month is the next amanta
        // month. Example: amanta 5 and tithi 20 give 6. Amanta 12 wraps to 1.
        int purnimanta = d.tithi > 15 ? amanta % 12 + 1 : amanta;
        String tithiName = tithis[tithiNameIndex(d.tithi)];
        String nakName = naks[d.nakshatra - 1];
        // Shaka is the year minus 78, or minus 79 from January to May while the amanta month is 10
        // or later. Example: February 2024 with month 11 gives 1945; June 2024 gives 1946.
        int shaka = year - (month0 <= 4 && amanta >= 10 ? 79 : 78);
        List<String> festivals = names("F", e, month0 + 1, dayOfMonth, odia);

        // The paksha is the second name when tithi > 15. The months are purnimanta then amanta.
        // The four riseSet calls give sunrise, sunset, moonrise and moonset, in the same order as
        // labels().
        PanchangBeen panchang = new PanchangBeen(date,
                Arrays.asList(tithiName, res.getString(R.string.lbl_upto, PanchangMath.time(d.tithiEnd()))),
                one(res.getStringArray(R.array.paksha_names)[d.tithi > 15 ? 1 : 0]),
                Arrays.asList(nakName, res.getString(R.string.lbl_upto, PanchangMath.time(d.nakshatraEnd()))),
                Arrays.asList(adhika + months[purnimanta - 1], adhika + months[amanta - 1]),
                one(PanchangMath.time(d.sunrise)),
                one(PanchangMath.time(PanchangMath.riseSet(d.midnight, false, false))),
                one(PanchangMath.time(PanchangMath.riseSet(d.midnight, true, true))),
                one(PanchangMath.time(PanchangMath.riseSet(d.midnight, true, false))),
                one(String.valueOf(shaka)),
                festivals,
                labels(res));

        List<List<HolidaysDaysBean>> kinds = new ArrayList<>();
        // The day's date text is passed in so holidays() does not format it again for each kind.
        for (String kind : HOLIDAY_KINDS) kinds.add(holidays(kind, year, month0, dayOfMonth, odia, date));
        HolidayLists holidays = new HolidayLists();
        holidays.setPublicHolidays(kinds.get(0));
        holidays.setBankHolidays(kinds.get(1));
        holidays.setSchoolHolidays(kinds.get(2));
        holidays.setOptionalHolidays(kinds.get(3));

        List<List<ShubMuhuruthBean>> shub = new ArrayList<>();
        for (int i = 0; i < 4; i++) shub.add(new ArrayList<>());
        for (Rule rule : rules()) {
            if (rule.when == 'M' && matches(rule, e, month0 + 1, dayOfMonth)) {
                // A muhurat runs from sunrise to the earliest of the tithi end, the nakshatra end
                // and the next day's sunrise.
                double end = Math.min(Math.min(d.tithiEnd(), d.nakshatraEnd()), day(e + 1).sunrise);
                String time = PanchangMath.time(d.sunrise) + " - " + PanchangMath.time(end);
                // The second character of the rule's first kind picks the list, so M2 goes to list
                // 2. A digit outside 0..3 throws.
                shub.get(rule.kinds.get(0).charAt(1) - '0').add(new ShubMuhuruthBean(date, time, nakName, tithiName));
            }
        }
        return new CalendarDay(year, month0, dayOfMonth, panchang, festivals, holidays, shub);
    }

    private static List<String> one(String value) {
        return Collections.singletonList(value);
    }

    private static String[] labels(Resources res) {
        // The order must follow the value order of the PanchangBeen constructor. The place label
        // has no value given here.
        int[] ids = {R.string.lbl_tithi, R.string.paksha, R.string.lbl_nakshatra, R.string.lbl_chandramasa,
                R.string.sunrise, R.string.sunset, R.string.moonrise, R.string.moonset,
                R.string.lbl_shaka, R.string.lbl_festivals, R.string.lbl_place};
        String[] labels = new String[ids.length];
        for (int i = 0; i < ids.length; i++) labels[i] = res.getString(ids[i]);
        return labels;
    }

    /** Tithi 1..30 at sunrise of that day. */
    public int getTithi(int year, int month0, int dayOfMonth) {
        return day(PanchangMath.epochDay(year, month0 + 1, dayOfMonth)).tithi;
    }

    private static int monthLength(int year, int month0) {
        // getActualMaximum gives 28 or 29 for February, depending on the year.
        return calendar(year, month0, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The month grid of calendar's month, Sunday first: padding cells (day 0), the days, padding
     * again to the end of the last week (28 to 42 cells).
     */
    public ArrayList<CalendarDay> requsetCalendarGrid(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR), month0 = calendar.get(Calendar.MONTH);
        // lead is the number of cells before the 1st. Example: a month starting on Wednesday gives
        // lead 3. With 31 days that makes 34 cells, padded to 35.
        int lead = (int) Math.floorMod(PanchangMath.epochDay(year, month0 + 1, 1) + 4, 7);
        ArrayList<CalendarDay> grid = new ArrayList<>();
        for (int i = 0; i < lead; i++) grid.add(CalendarDay.padding(year, month0));
        // Every real day goes through getDay, so the whole month's panchang, festival, holiday and
        // muhurat matching runs here.
        for (int d = 1, n = monthLength(year, month0); d <= n; d++) grid.add(getDay(year, month0, d));
        while (grid.size() % 7 != 0) grid.add(CalendarDay.padding(year, month0));
        return grid;
    }

    /** The month's holidays as four lists in tab order: public, bank, school, optional. */
    public List<List<HolidaysDaysBean>> getHolidayLists(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR), month0 = calendar.get(Calendar.MONTH);
        boolean odia = odia();
        List<List<HolidaysDaysBean>> lists = new ArrayList<>();
        // The kind loop is outside and the day loop inside, so each list is in date order.
        for (String kind : HOLIDAY_KINDS) {
            List<HolidaysDaysBean> list = new ArrayList<>();
            for (int d = 1, n = monthLength(year, month0); d <= n; d++) {
                list.addAll(holidays(kind, year, month0, d, odia, null));
            }
            lists.add(list);
        }
        return lists;
    }

    /** The day's holidays of one kind; date is the day's text, made here when null. */
    private List<HolidaysDaysBean> holidays(String kind, int year, int month0, int d, boolean odia, String date) {
        List<HolidaysDaysBean> list = new ArrayList<>();
        for (String name : names(kind, PanchangMath.epochDay(year, month0 + 1, d), month0 + 1, d, odia)) {
            // The date is formatted only when a holiday is found, and only once per day.
            if (date == null) date = Utility.getDate(calendar(year, month0, d), "dd MMMM yyyy, EEEE", odia ? "or" : "en");
            list.add(new HolidaysDaysBean(name, date));
        }
        return list;
    }

    /** The month's festival and fasting days in date order. */
    public List<FestivalItem> getFestivals(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR), month0 = calendar.get(Calendar.MONTH);
        boolean odia = odia();
        List<FestivalItem> items = new ArrayList<>();
        for (int d = 1, n = monthLength(year, month0); d <= n; d++) {
            for (String name : names("F", PanchangMath.epochDay(year, month0 + 1, d), month0 + 1, d, odia)) {
                // The date is always in English and uses no comma, unlike the text getDay builds.
                items.add(new FestivalItem(name,
                        Utility.getDate(calendar(year, month0, d), "dd MMMM yyyy EEEE", "en")));
            }
        }
        return items;
    }

    /** The days of today's month that have festivals. */
    public Collection<CalendarDay> getFestivalDays(Calendar today) {
        int year = today.get(Calendar.YEAR), month0 = today.get(Calendar.MONTH);
        boolean odia = odia();
        List<CalendarDay> list = new ArrayList<>();
        for (int d = 1, n = monthLength(year, month0); d <= n; d++) {
            // Festival days are matched here and then again inside getDay.
            if (!names("F", PanchangMath.epochDay(year, month0 + 1, d), month0 + 1, d, odia).isEmpty()) {
                list.add(getDay(year, month0, d));
            }
        }
        return list;
    }

    // ---- emojis ----

    private SharedPreferences emojiPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(EMOJI_PREFS, Context.MODE_PRIVATE);
    }

    private JSONArray storedEmojis(Context context) {
        try {
            // A missing key reads as "[]". Unparseable JSON reads as empty, and the next save then
            // overwrites it.
            return new JSONArray(emojiPrefs(context).getString("emojis", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public synchronized void saveEmoji(Context context, EmojiBean bean) {
        JSONArray all = storedEmojis(context);
        // Each entry is a positional array [day, emoji, beanpos, month, year, date]. deleteEmoji
        // and getEmojis read these indices.
        all.put(new JSONArray(Arrays.asList(bean.getDay(), bean.getEmoji(), bean.getBeanpos(),
                bean.getMonth(), bean.getYear(), bean.getDate())));
        // commit writes before returning, so a following getEmojis sees the change.
        emojiPrefs(context).edit().putString("emojis", all.toString()).commit();
    }

    /** Removes the emojis of that date (month 0-based) with that icon. */
    public synchronized void deleteEmoji(Context context, int day, int month, int year, int emoji) {
        JSONArray all = storedEmojis(context), kept = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONArray e = all.optJSONArray(i);
            // Only day, emoji, month and year are compared; beanpos and date are ignored. All
            // duplicates of a match are removed together.
            if (!(e.optInt(0) == day && e.optInt(1) == emoji && e.optInt(3) == month && e.optInt(4) == year)) {
                kept.put(e);
            }
        }
        emojiPrefs(context).edit().putString("emojis", kept.toString()).commit();
    }

    /** The emojis saved in that month (0-based) of that year, in the order saved. */
    public synchronized List<EmojiBean> getEmojis(Context context, int month, int year) {
        JSONArray all = storedEmojis(context);
        List<EmojiBean> list = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONArray e = all.optJSONArray(i);
            if (e.optInt(3) == month && e.optInt(4) == year) {
                list.add(new EmojiBean(e.optInt(0), e.optInt(1), e.optInt(2), e.optInt(3), e.optInt(4), e.optInt(5)));
            }
        }
        return list;
    }

    public List<EmojiBean> getEmojiList(Context context, int month, int year) {
        return getEmojis(context, month, year);
    }

    /** Hears the drawer's promoted app: null when there is none or the server can't be reached. */
    public interface PromotionListener {
        void onPromotionLoaded(com.midanor.samvat.promotionData.AppPromotionData data);
    }

    /** Asks the promotion server for the drawer (menu) placement's app; the answer comes on the main thread. */
    public void fetchPromotionData(PromotionListener listener) {
        // Only the first returned app is passed on; an empty answer becomes null.
        com.midanor.samvat.promotionData.PromotionRepository.fetchApps(CalendarApplication.getAppContext(),
                com.midanor.samvat.promotionData.AppConstant.MENU_PROMOTION,
                apps -> listener.onPromotionLoaded(apps.isEmpty() ? null : apps.get(0)));
    }
}
