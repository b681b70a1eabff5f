package com.midanor.samvat.kundali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionDialog;
import com.samvat.odiacalander.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

/**
 * Match-making from its start: MatchProfileActivity, the two profiles chosen, then each of the 13 report
 * tabs on its own page of the pager, answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchProfileTest {

    /**
     * Four births with different places and times, so the two pairs give different answers.
     * profile fixes the time zone at 5.5 for all of them.
     */
    private final Profile ravi = profile("Ravi", 15, 8, 1990, 10, 30, 20.27, 85.84);
    private final Profile sita = profile("Sita", 3, 2, 1993, 22, 5, 19.31, 84.79);
    private final Profile amar = profile("Amar", 21, 11, 1987, 4, 45, 21.47, 83.98);
    private final Profile gita = profile("Gita", 9, 6, 1991, 17, 20, 22.26, 84.85);

    @Before
    public void startServer() throws Exception {
        // Started before each test only; serverDownShowsTheError restarts it in its finally block.
        standin.StandInServer.start();
    }

    @Test
    public void birthDetails() throws Exception {
        // The arguments are the tab index, the server path and the dotted key of the value to
        // find, here json.male.sunrise.
        checkTab(0, "match_birth_details", "male.sunrise");
    }

    @Test
    public void ashtakoot() throws Exception {
        checkTab(1, "match_ashtakoot_points", "report");
    }

    @Test
    public void papasamyamOfBoth() throws Exception {
        checkTab(2, "papasamyam_details", "total");
    }

    @Test
    public void simpleReport() throws Exception {
        checkTab(3, "match_simple_report", "report");
    }

    @Test
    public void partnerReport() throws Exception {
        checkTab(4, "partner_report", "femaleReport");
    }

    @Test
    public void customMatch() {
        MatchProfileActivity activity = Robolectric.buildActivity(MatchProfileActivity.class).setup().visible().get();
        // Tab 5 is checked only for its fixed resource text, with no server value.
        assertTrue(texts(openTab(activity, 5, ravi, sita).getView()).contains(activity.getString(R.string.match_custom_text)));
    }

    @Test
    public void matchPercentage() throws Exception {
        checkTab(6, "match_percentage", "report");
    }

    @Test
    public void detailedReport() throws Exception {
        checkTab(7, "match_making_detailed_report", "manglik.report");
    }

    @Test
    public void obstructions() throws Exception {
        checkTab(8, "match_obstructions", "report");
    }

    @Test
    public void dashkoot() throws Exception {
        checkTab(9, "match_dashakoot_points", "receivedPoints");
    }

    @Test
    public void astroDetails() throws Exception {
        checkTab(10, "match_astro_details", "female.nakshatra");
    }

    @Test
    public void matchMakingReport() throws Exception {
        checkTab(11, "match_making_report", "receivedPoints");
    }

    @Test
    public void mangalikReport() throws Exception {
        checkTab(12, "match_manglik_report", "male.status");
    }

    /** The tab shows the value the server built for the pair, hides its loader, and shows other text for another pair. */
    private void checkTab(int tab, String path, String key) throws Exception {
        MatchProfileActivity activity = Robolectric.buildActivity(MatchProfileActivity.class).setup().visible().get();
        Fragment page = openTab(activity, tab, ravi, sita);
        // The papasamyam path takes one profile's fields with no prefix. Every other path takes
        // the pair, with m_ and f_ prefixes.
        Map<String, String> params = path.startsWith("papa") ? ravi.toParams("") : pair(ravi, sita);
        // first holds the page's whole text once the expected value shows.
        String first = await(page, expected(post(path, params), key));
        // The loader is hidden and no toast appeared, so the answer came without an error.
        assertEquals(View.GONE, page.getView().findViewById(R.id.loader).getVisibility());
        assertEquals(null, ShadowToast.getLatestToast());

        Fragment other = openTab(activity, tab, amar, gita);
        params = path.startsWith("papa") ? amar.toParams("") : pair(amar, gita);
        // The same tab opened for Amar and Gita must show different text, so a page stuck on the
        // old pair fails here.
        assertNotEquals(first, await(other, expected(post(path, params), key)));
    }

    @Test
    public void aTabsViewMadeAgainIsObservedAnewAndShowsItsReport() throws Exception {
        MatchProfileActivity activity = Robolectric.buildActivity(MatchProfileActivity.class).setup().visible().get();
        Fragment page = null;
        // Tab 5 is left out. For each other tab the view is made again, and the last one, tab 12,
        // must still show its report afterwards.
        for (int tab : new int[]{0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12}) {
            page = openTab(activity, tab, ravi, sita);
            remakeView(page, MatchProfileViewModel.class);
        }
        await(page, expected(post("match_manglik_report", pair(ravi, sita)), "male.status"));
    }

    /** Makes the page's view again, as back from the back stack; while it is gone, no data of its view model is observed. */
    static void remakeView(Fragment page, Class<? extends ViewModel> type) throws Exception {
        // commitNow detaches at once, which destroys the view while the fragment and its view
        // model stay.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        ViewModel model = new ViewModelProvider(page).get(type);
        // Every LiveData field of the model except error must have no observer while the view is
        // gone. An observer bound to the fragment rather than to its view would still be counted,
        // and the test would fail here.
        for (Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            Object data = field.get(model);
            if (data instanceof LiveData && !field.getName().equals("error")) {
                assertFalse(page + " " + field.getName(), ((LiveData<?>) data).hasObservers());
            }
        }
        // Attaching makes the view again, and the new view observes anew.
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
    }

    @Test
    public void choosingTwoSavedProfilesOpensTheReportTabs() throws Exception {
        ProfileRepository repository = new ProfileRepository(RuntimeEnvironment.getApplication());
        repository.saveProfile(ravi);
        repository.saveProfile(sita);
        MatchProfileActivity activity = Robolectric.buildActivity(MatchProfileActivity.class).setup().visible().get();
        Fragment choose = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Pressing match before both profiles are chosen shows this toast.
        activity.findViewById(R.id.match_button).performClick();
        assertEquals(activity.getString(R.string.match_choose_both), ShadowToast.getTextOfLatestToast());

        // Ravi goes on the male card and the other saved profile on the female card, whatever
        // order the store returns them in.
        for (Profile saved : repository.getProfiles()) {
            pick(choose, saved.name.equals("Ravi") ? R.id.male_card : R.id.female_card, saved);
        }
        // With both profiles chosen, the report replaces the chooser in the container; idling lets
        // that transaction run.
        activity.findViewById(R.id.match_button).performClick();
        ShadowLooper.idleMainLooper();

        Fragment report = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(13, ((TabLayout) report.getView().findViewById(R.id.tab_layout)).getTabCount());
        // The pair line reads the male name, a heart, then the female name.
        assertEquals("Ravi ♥ Sita", ((TextView) report.getView().findViewById(R.id.pair)).getText().toString());
        Fragment birth = report.getChildFragmentManager().findFragmentByTag("f0");
        // The first tab, f0, shows the female's sunset from the server.
        await(birth, post("match_birth_details", pair(ravi, sita)).getJSONObject("female").getString("sunset"));
    }

    @Test
    public void serverDownShowsTheError() throws Exception {
        MatchProfileActivity activity = Robolectric.buildActivity(MatchProfileActivity.class).setup().visible().get();
        standin.StandInServer.stop();
        try {
            Fragment page = openTab(activity, 6, ravi, sita);
            // Up to 1000 rounds of 10 ms plus a looper idle, about 10 s, while waiting for the
            // failure toast.
            for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
                idle();
            }
            assertEquals(activity.getString(R.string.kundali_network_error), ShadowToast.getTextOfLatestToast());
            // On failure the loader stays visible.
            assertEquals(View.VISIBLE, page.getView().findViewById(R.id.loader).getVisibility());
        } finally {
            standin.StandInServer.start();
        }
    }

    private void pick(Fragment choose, int card, Profile profile) {
        // The card's choose button opens ProfileSelectionDialog under the tag "profiles". The test
        // then calls onProfileChosen on it directly rather than tapping a row.
        choose.getView().findViewById(card).findViewById(R.id.choose_button).performClick();
        ShadowLooper.idleMainLooper();
        ((ProfileSelectionDialog) choose.getChildFragmentManager().findFragmentByTag("profiles")).onProfileChosen(profile);
        ShadowLooper.idleMainLooper();
        assertEquals(profile.name, ((TextView) choose.getView().findViewById(card).findViewById(R.id.name)).getText().toString());
    }

    private static Fragment openTab(MatchProfileActivity activity, int tab, Profile male, Profile female) {
        // showReport puts the pair's report in the container. The pager then jumps to the tab, and
        // the page fragment is found by its "f" plus position tag.
        activity.showReport(male, female);
        ShadowLooper.idleMainLooper();
        Fragment report = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ((ViewPager2) report.getView().findViewById(R.id.pager)).setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        return report.getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    /** Waits until the page shows the text, and returns all of the page's text. */
    private static String await(Fragment page, String expected) throws InterruptedException {
        // Up to 500 rounds, about 5 s. The text is read again after the loop so that a failed
        // assertion shows what was on the page.
        for (int i = 0; i < 500 && !texts(page.getView()).contains(expected); i++) {
            idle();
        }
        String shown = texts(page.getView());
        assertTrue(expected + " not in " + shown, shown.contains(expected));
        return shown;
    }

    static void idle() throws InterruptedException {
        // The sleep gives other threads time to finish; idling the main looper then runs whatever
        // they posted.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper();
    }

    private static String texts(View root) {
        // The view is measured 720 px wide and laid out, because a RecyclerView or ViewPager2 adds
        // its rows only during layout; without this their text would be missed.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        root.layout(0, 0, 720, root.getMeasuredHeight());
        return collect(root);
    }

    private static String collect(View view) {
        // A TextView, including subclasses such as Button, gives its text and a newline, and its
        // children are not visited. Groups are walked depth first, in child order.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(collect(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String expected(JSONObject json, String key) throws Exception {
        String[] parts = key.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            json = json.getJSONObject(parts[i]);
        }
        Object value = json.get(parts[parts.length - 1]);
        // Numbers are turned into text with MatchTexts.number, and other values with toString.
        return value instanceof Number ? MatchTexts.number(((Number) value).doubleValue()) : value.toString();
    }

    private static Map<String, String> pair(Profile male, Profile female) {
        // The prefixes keep the two profiles' keys apart in one map.
        Map<String, String> params = male.toParams("m_");
        params.putAll(female.toParams("f_"));
        return params;
    }

    private static JSONObject post(String path, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields are joined as k=v with &, without URL encoding, in the map's iteration order.
        params.forEach((k, v) -> form.append(form.length() == 0 ? "" : "&").append(k).append('=').append(v));
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8765/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole response body.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }

    static Profile profile(String name, int day, int month, int year, int hour, int minute, double lat, double lon) {
        // Only the fields below are set, and timezone is 5.5 for every profile built here.
        Profile p = new Profile();
        p.name = name;
        p.day = day;
        p.month = month;
        p.year = year;
        p.hour = hour;
        p.minute = minute;
        p.latitude = lat;
        p.longitude = lon;
        p.timezone = 5.5;
        return p;
    }
}
