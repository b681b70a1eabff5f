/*
 * Checks CalendarDataManager, the singleton that supplies days, festivals and emojis, against
 * known 2025 and 2026 dates. It also checks CalendarGridProvider's month grid and the UiUtils and
 * PanchangUtils helpers that classify tithis and festivals. english() persists English through
 * LocaleHelper before each test, and one test switches to Odia partway through to read the same
 * day in that language. Months are zero-based as in java.util.Calendar, so (2025, 2, 14) is 14
 * March 2025.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.panchang.PanchangUtils;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.UiUtils;
import com.samvat.odiacalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private CalendarDataManager data;

    @Before
    public void english() {
        LocaleHelper.persist(app, "en");
        // getInstance is called only after the locale is persisted; after the emoji test clears
        // the static instance field, this call builds a new manager.
        data = CalendarDataManager.getInstance();
    }

    /**
     * Builds a Calendar on the first of a month from a zero-based month, so month(2025, 2) is 1
     * March 2025; set() changes only the date fields, so the time of day stays the current one.
     */
    private static Calendar month(int year, int month0) {
        Calendar c = Calendar.getInstance();
        c.set(year, month0, 1);
        return c;
    }

    /**
     * Collects, in the order getFestivals returns them, the date strings of the month's festivals
     * whose name matches exactly; the dates read like "27 June 2025 Friday".
     */
    private List<String> festivalDates(int year, int month0, String name) {
        List<String> dates = new ArrayList<>();
        for (FestivalItem item : data.getFestivals(month(year, month0))) {
            if (item.getName().equals(name)) dates.add(item.getDate());
        }
        return dates;
    }

    @Test
    public void tithiAndPakshaAreTakenAtSunrise() {
        // Holi 2025: purnima ends 12:26 IST on 14 March, so the 15th's sunrise is in krishna pratipada
        PanchangBeen purnima = data.getDay(2025, 2, 14).getPanchang();
        PanchangBeen next = data.getDay(2025, 2, 15).getPanchang();
        // The same tithi type is checked by name here in English and again in Odia in
        // festivalKindsAndOdiaNames.
        assertEquals(3, UiUtils.getTithyType(purnima.getTithi().get(0)));
        assertEquals("Shukla Paksha", purnima.getPaksha().get(0));
        assertEquals("Pratipada Krishna Paksha", next.getTithi().get(0) + " " + next.getPaksha().get(0));
        // krishna paksha already belongs to the next purnimanta month; amanta is still Phalguna
        assertEquals("Chaitra", next.getChandramasa().get(0));
        assertEquals("Phalguna", next.getChandramasa().get(1));
        assertEquals(2, UiUtils.getTithyType(data.getDay(2025, 2, 29).getPanchang().getTithi().get(0)));
        // setPanchangIcon works from the Calendar's date alone, and 14 March must give the purnima
        // drawable, in agreement with the tithi above.
        assertEquals(R.drawable.ic_tithi_purnima, PanchangUtils.setPanchangIcon(new Calendar.Builder().setDate(2025, 2, 14).build()));
        // A day's share text is its toString(); only the first digit of the minutes is matched, so
        // an end time of 12:26 or 12:29 both pass.
        String share = purnima.toString();
        assertTrue(share, share.contains("Tithi: Purnima upto 12:2") && share.contains("Festivals: Dola Purnima (Holi)"));
    }

    @Test
    public void festivalRulesFallOnTheirDays() {
        assertEquals(List.of("27 June 2025 Friday"), festivalDates(2025, 5, "Ratha Yatra"));
        assertEquals(List.of("14 January 2025 Tuesday"), festivalDates(2025, 0, "Makar Sankranti"));
        assertEquals(List.of("26 February 2025 Wednesday"), festivalDates(2025, 1, "Maha Shivaratri"));
        assertEquals(List.of("20 October 2025 Monday"), festivalDates(2025, 9, "Deepavali"));
        // a lunation has two ekadashis: a skipped tithi still gets its day, a repeated one only the first
        int ekadashis = 0;
        String last = "";
        for (int m = 0; m < 12; m++) {
            for (String date : festivalDates(2025, m, "Ekadashi fast")) {
                ekadashis++;
                assertFalse(date.equals(last));
                last = date;
            }
        }
        // Twenty-five fasts in 2025 pass only if no ekadashi is dropped and none is listed twice.
        assertEquals(25, ekadashis);
    }

    @Test
    public void monthGridIsPaddedToWholeWeeks() {
        // February 2026 starts on a Sunday: four full weeks, no padding
        assertEquals(28, new CalendarGridProvider(app).getCalendarDays(month(2026, 1)).size());
        // March 2025 has 6 leading blank cells plus 31 days, 37 in all, which is rounded up to a
        // whole sixth week of 42 cells.
        ArrayList<CalendarDay> grid = new CalendarGridProvider(app).getCalendarDays(month(2025, 2));
        assertEquals(42, grid.size());
        // 1 March 2025 is a Saturday
        assertEquals(0, grid.get(5).getDay());
        assertNull(grid.get(5).getHolidays());
        assertEquals(1, grid.get(6).getDay());
        // Day 31 sits at 6 + 30 = 36, so cells 37 to 41 are trailing padding.
        assertEquals(31, grid.get(36).getDay());
        assertEquals(0, grid.get(37).getDay());
    }

    @Test
    public void emojisSurviveANewManager() throws Exception {
        // The first two beans have 4 (May, zero-based) in the month position and the third has 5,
        // so the May list read below holds two.
        data.saveEmoji(app, new EmojiBean(3, 1, 8, 4, 2025, 3));
        data.saveEmoji(app, new EmojiBean(9, 4, 14, 4, 2025, 9));
        data.saveEmoji(app, new EmojiBean(9, 2, 14, 5, 2025, 9));
        // Clearing the private static instance field through reflection makes getInstance build a
        // new manager, which has to read back what saveEmoji stored through the Context.
        Field field = CalendarDataManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        CalendarDataManager fresh = CalendarDataManager.getInstance();
        List<EmojiBean> may = fresh.getEmojiList(app, 4, 2025);
        assertEquals(2, may.size());
        // may.get(1) is the bean saved second, and the 4 passed as its second argument is what
        // getEmoji returns.
        assertEquals(4, may.get(1).getEmoji());
        // deleteEmoji with 3, 4 and 2025 removes the first May bean, which leaves the bean whose
        // day is 9 at the head of getEmojis.
        fresh.deleteEmoji(app, 3, 4, 2025, 1);
        assertEquals(9, fresh.getEmojis(app, 4, 2025).get(0).getDay());
    }

    @Test
    public void festivalKindsAndOdiaNames() {
        // getFestType is fed festival text that begins with a space, the same way the last line
        // builds it with " " + String.join.
        assertEquals(12, UiUtils.getFestType(" Makar Sankranti"));
        assertEquals(0, UiUtils.getFestType(" Ekadashi fast"));
        // Persisting "or" makes the same manager produce Odia names, and the tithi type must come
        // out as it does in English.
        LocaleHelper.persist(app, "or");
        PanchangBeen odia = data.getDay(2025, 2, 14).getPanchang();
        assertEquals("ପୂର୍ଣ୍ଣିମା", odia.getTithi().get(0));
        assertEquals(3, UiUtils.getTithyType(odia.getTithi().get(0)));
        // 26 February 2025 is Maha Shivaratri, as festivalRulesFallOnTheirDays pins; its Odia
        // festival names, joined and prefixed with a space, must classify as type 10.
        assertEquals(10, UiUtils.getFestType(" " + String.join(" ", data.getDay(2025, 1, 26).getFestivals())));
    }
}
