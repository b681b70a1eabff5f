package com.midanor.samvat.kundali;

import static com.midanor.samvat.kundali.KundaliTestSupport.saveProfile;
import static com.midanor.samvat.kundali.KundaliTestSupport.serverDown;
import static com.midanor.samvat.kundali.KundaliTestSupport.serverUp;
import static com.midanor.samvat.kundali.KundaliTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaActivity;
import com.midanor.samvat.kundali.ui.profiles.AboutProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionDialog;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionActivity;
import com.samvat.odiacalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.KundaliApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KundaliScreensTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void serverBackUp() throws Exception {
        serverUp();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDashboardStartsItsScreensAndChangesTheCurrentProfile() throws Exception {
        KundaliDashBoardActivity dashboard = Robolectric.buildActivity(KundaliDashBoardActivity.class).setup().get();
        waitFor(() -> dashboard.getString(R.string.no_profiles).equals(text(dashboard, R.id.current_profile_name)));
        dashboard.findViewById(R.id.suggestions).performClick();
        assertEquals(AddProfileActivity.class.getName(), started(dashboard));

        saveProfile("Asha", "female", 12, 5, 1990);
        saveProfile("Ravi", "male", 3, 1, 1985);
        KundaliDashBoardActivity again = Robolectric.buildActivity(KundaliDashBoardActivity.class).setup().get();
        waitFor(() -> "Asha".equals(text(again, R.id.current_profile_name)));
        again.findViewById(R.id.suggestions).performClick();
        assertEquals(SuggestionActivity.class.getName(), started(again));
        again.findViewById(R.id.horoscope_dosha).performClick();
        assertEquals(HoroscopeDoshaActivity.class.getName(), started(again));
        again.findViewById(R.id.match_making).performClick();
        assertEquals("com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity", started(again));
        again.findViewById(R.id.profiles).performClick();
        assertEquals(ProfileListingActivity.class.getName(), started(again));
        again.findViewById(R.id.profile_card).performClick();
        Intent about = shadowOf(again).getNextStartedActivity();
        assertEquals(AboutProfileActivity.class.getName(), about.getComponent().getClassName());
        AboutProfileActivity aboutScreen = Robolectric.buildActivity(AboutProfileActivity.class, about).setup().get();
        assertTrue(text(aboutScreen, R.id.about_text).contains("12-05-1990 06:30"));

        again.findViewById(R.id.change_profile).performClick();
        ShadowLooper.idleMainLooper();
        ProfileSelectionDialog dialog = (ProfileSelectionDialog) again.getSupportFragmentManager().findFragmentByTag("profiles");
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        waitFor(() -> "Ravi".equals(text(again, R.id.current_profile_name)));
        assertEquals("Ravi", new ProfileRepository(RuntimeEnvironment.getApplication()).getCurrentProfile().name);
    }

    @Test
    public void theProfileListShowsTheSavedProfiles() throws Exception {
        saveProfile("Asha", "female", 12, 5, 1990);
        saveProfile("Ravi", "male", 3, 1, 1985);
        ProfileListingActivity list = Robolectric.buildActivity(ProfileListingActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Ravi", ((TextView) rows.getChildAt(1).findViewById(R.id.profile_name)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page's view, once the pager has made it. */
    private static View page(FragmentActivity activity, int position) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(position, false);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private static String pageText(View page, int id) throws Exception {
        waitFor(() -> ((TextView) page.findViewById(id)).length() > 0);
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Object at(Map<String, Object> map, String... path) {
        Object value = map;
        for (String key : path) {
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    /** The four tabs' first lines, checked against what the stand-in builds for the profile. */
    private static void checkSuggestions(SuggestionActivity screen, KundaliApi.Chart chart) throws Exception {
        assertTrue(pageText(page(screen, 0), R.id.headline).endsWith((String) at(KundaliApi.gems(chart), "life", "name")));
        assertEquals(at(KundaliApi.rudraksha(chart), "name"), pageText(page(screen, 1), R.id.headline));
        View pooja = page(screen, 2);
        assertEquals(at(KundaliApi.puja(chart), "summary"), pageText(pooja, R.id.headline));
        RecyclerView poojas = pooja.findViewById(R.id.recycler_view);
        waitFor(() -> poojas.getChildCount() == 3);
        ListView remedies = page(screen, 3).findViewById(R.id.remedies_list);
        waitFor(() -> remedies.getCount() == 4);
        assertEquals(((List<?>) at(KundaliApi.remedies(chart), "remedies")).get(0), remedies.getItemAtPosition(0));
    }

    @Test
    public void suggestionTabsShowTheServersAnswersAndThenTheCache() throws Exception {
        Profile p = saveProfile("Asha", "female", 12, 5, 1990);
        KundaliApi.Chart chart = new KundaliApi.Chart(12, 5, 1990, 6, 30, p.latitude, p.longitude, 5.5);
        SuggestionActivity first = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        assertEquals(4, ((ViewPager2) first.findViewById(R.id.pager)).getAdapter().getItemCount());
        checkSuggestions(first, chart);
        serverDown();
        checkSuggestions(Robolectric.buildActivity(SuggestionActivity.class).setup().get(), chart);
    }

    private static void checkDoshas(HoroscopeDoshaActivity screen, KundaliApi.Chart chart) throws Exception {
        assertEquals(at(KundaliApi.kalsarpa(chart), "oneLine"), pageText(page(screen, 0), R.id.headline));
        assertTrue(pageText(page(screen, 1), R.id.headline).startsWith((String) at(KundaliApi.manglik(chart), "manglikStatus")));
        assertEquals(at(KundaliApi.pitra(chart), "conclusion"), pageText(page(screen, 2), R.id.headline));
        Map<?, ?> firstPhase = (Map<?, ?>) ((List<?>) at(KundaliApi.sadhesatiLife(chart), "phases")).get(0);
        assertTrue(pageText(page(screen, 3), R.id.body).startsWith(firstPhase.get("date") + ": " + firstPhase.get("type")));
        Map<String, Object> now = KundaliApi.sadhesatiNow(chart, LocalDate.now());
        assertTrue(pageText(page(screen, 4), R.id.body).startsWith(
                screen.getString(R.string.sadhesati_period, now.get("startDate"), now.get("endDate"))));
    }

    @Test
    public void doshaScreensShowTheServersAnswersAndThenTheCache() throws Exception {
        Profile p = saveProfile("Ravi", "male", 3, 1, 1985);
        KundaliApi.Chart chart = new KundaliApi.Chart(3, 1, 1985, 6, 30, p.latitude, p.longitude, 5.5);
        checkDoshas(Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get(), chart);
        serverDown();
        checkDoshas(Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get(), chart);
    }

    @Test
    public void withNoCacheAndTheServerDownTheScreensShowTheError() throws Exception {
        saveProfile("Asha", "female", 12, 5, 1990);
        serverDown();
        SuggestionActivity suggestions = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        waitFor(() -> ShadowToast.showedToast(suggestions.getString(R.string.kundali_network_error)));
        assertEquals(0, ((TextView) page(suggestions, 0).findViewById(R.id.headline)).length());
        ShadowToast.reset();
        HoroscopeDoshaActivity doshas = Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get();
        View kalsarpa = page(doshas, 0);
        waitFor(() -> kalsarpa.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast(doshas.getString(R.string.kundali_network_error)));
        assertEquals(0, ((TextView) kalsarpa.findViewById(R.id.headline)).length());
    }
}
