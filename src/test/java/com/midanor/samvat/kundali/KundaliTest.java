/*
 * Robolectric tests walk the kundali screens: adding profiles through the form and the place
 * search, listing, deleting and choosing them, the dashboard's links, and the suggestion and dosha
 * pagers. Saved profiles go straight into ProfileRepository, and answers come from StandInServer.
 * The values expected on screen are worked out by KundaliApi for the same birth, so the birth data
 * here must match the Chart each test builds. Each pager test runs twice, the second time with the
 * server stopped, so the screens must show the first run's answers again. Waits use
 * PromotionTest.await, which polls until a condition holds.
 */
package com.midanor.samvat.kundali;

import static com.midanor.samvat.PromotionTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionDialog;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionActivity;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel;
import com.samvat.odiacalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.KundaliApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KundaliTest {
    /**
     * Built on the application context; the form test reads back through it what the screens
     * saved.
     */
    private final ProfileRepository store = new ProfileRepository(RuntimeEnvironment.getApplication());

    @Before
    @After
    public void up() throws Exception {
        // Started before and after each test, so a test that stops the server leaves it running
        // for the next one.
        StandInServer.start();
    }

    private Profile saveProfile(String name, String gender, int day, int month, int year) {
        // Every profile saved here is born at 06:30 at 19.8135, 85.8312 with time zone 5.5, as set
        // by MatchProfileTest.profile. The Charts below repeat these values.
        Profile p = MatchProfileTest.profile(name, day, month, year, 6, 30, 19.8135, 85.8312);
        p.gender = gender;
        p.place = "Puri";
        store.saveProfile(p);
        return p;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so repeated calls see each start
        // only once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void addThroughForm(String name, int year, String placeQuery) throws Exception {
        AddProfileActivity add = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.name_input)).setText(name);
        add.findViewById(R.id.female).performClick();
        // The date set next uses month 4, which is May because months count from 0. The stored
        // date then reads 12-05-year.
        add.findViewById(R.id.birth_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, 4, 12);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choosePlace(add, R.id.birth_place, placeQuery);
        add.findViewById(R.id.save_button).performClick();
        // Saving finishes the form later, so await polls for it.
        await(add::isFinishing);
    }

    /** Taps the form's place field, searches the query and takes the first place found back to the form. */
    public static void choosePlace(Activity form, int field, String query) throws Exception {
        form.findViewById(field).performClick();
        // The field's click starts PlaceSearchActivity. The same intent builds the search screen
        // and later names the request whose result is handed back.
        Intent placeIntent = shadowOf(form).getNextStartedActivity();
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, placeIntent).setup().get();
        ((EditText) search.findViewById(R.id.place_input)).setText(query);
        search.findViewById(R.id.search_button).performClick();
        ListView places = search.findViewById(R.id.place_list);
        // Results come back asynchronously, so await polls until the list has a row.
        await(() -> places.getCount() > 0);
        // Choosing row 0 sets the search screen's result intent. receiveResult then gives that
        // intent to the form as the answer to placeIntent.
        places.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(placeIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void profilesAddedThroughTheFormAreListedAndStored() throws Exception {
        // The queries are partial names; the first is asserted below to be stored as Bhubaneswar.
        addThroughForm("Asha O'Neil", 1990, "bhuban");
        addThroughForm("Mira", 1985, "cutt");
        RecyclerView rows = Robolectric.buildActivity(ProfileListingActivity.class).setup().get().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        assertEquals("Mira", text(rows.getChildAt(1), R.id.profile_name));
        Profile first = store.getProfiles().get(0);
        // getBirthDateTime starts with the date as dd-MM-yyyy, so its first 10 characters read
        // 12-05-1990.
        assertEquals("Asha O'Neil female 12-05-1990 Bhubaneswar", first.name + " " + first.gender + " "
                + first.getBirthDateTime().substring(0, 10) + " " + first.place);
        // The first profile added became the current one.
        assertEquals(first.id, store.getCurrentProfile().id);
    }

    @Test
    public void theDialogDeletesAfterConfirmingAndHandsOnTheTappedProfile() throws Exception {
        saveProfile("Asha", "female", 12, 5, 1990);
        Profile ravi = saveProfile("Ravi", "male", 3, 1, 1985);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Profile[] chosen = new Profile[1];
        ProfileSelectionDialog dialog = ProfileSelectionDialog.factory.newInstance();
        dialog.setListener(p -> chosen[0] = p);
        dialog.show(host.getSupportFragmentManager(), "profiles");
        // Idling lets the shown dialog fragment create its dialog before its views are looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        // Row 0 holds Asha, who was saved first. Her delete button asks for confirmation, and the
        // positive button removes her from the list and from the store.
        rows.getChildAt(0).findViewById(R.id.delete_profile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rows.getChildCount() == 1);
        assertEquals(1, store.getProfiles().size());
        // Tapping Ravi's row hands him to the listener. The dialog is then dismissed, so getDialog
        // returns null.
        rows.getChildAt(0).performClick();
        assertEquals(ravi.id, chosen[0].id);
        await(() -> dialog.getDialog() == null);
    }

    @Test
    public void theDashboardStartsItsScreensAndChangesTheCurrentProfile() throws Exception {
        KundaliDashBoardActivity none = Robolectric.buildActivity(KundaliDashBoardActivity.class).setup().get();
        // With no saved profile, the name shows no_profiles and Suggestions opens the form to add
        // a profile instead.
        await(() -> none.getString(R.string.no_profiles).equals(text(none.getWindow().getDecorView(), R.id.current_profile_name)));
        none.findViewById(R.id.suggestions).performClick();
        assertEquals(AddProfileActivity.class.getName(), started(none));

        saveProfile("Asha", "female", 12, 5, 1990);
        saveProfile("Ravi", "male", 3, 1, 1985);
        KundaliDashBoardActivity board = Robolectric.buildActivity(KundaliDashBoardActivity.class).setup().get();
        View root = board.getWindow().getDecorView();
        // Asha, saved first, is the current profile.
        await(() -> "Asha".equals(text(root, R.id.current_profile_name)));
        int[] entries = {R.id.suggestions, R.id.horoscope_dosha, R.id.match_making, R.id.profiles};
        String[] screens = {SuggestionActivity.class.getName(), HoroscopeDoshaActivity.class.getName(),
                MatchProfileActivity.class.getName(), ProfileListingActivity.class.getName()};
        // entries and screens pair up by index. started consumes each intent, so every click is
        // checked on its own.
        for (int i = 0; i < entries.length; i++) {
            board.findViewById(entries[i]).performClick();
            assertEquals(screens[i], started(board));
        }
        board.findViewById(R.id.change_profile).performClick();
        ShadowLooper.idleMainLooper();
        // The change button shows ProfileSelectionDialog under the tag "profiles".
        ProfileSelectionDialog dialog = (ProfileSelectionDialog) board.getSupportFragmentManager().findFragmentByTag("profiles");
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        // Row 1 is Ravi; choosing him updates both the label and the store's current profile.
        rows.getChildAt(1).performClick();
        await(() -> "Ravi".equals(text(root, R.id.current_profile_name)));
        assertEquals("Ravi", store.getCurrentProfile().name);
    }

    private static View page(FragmentActivity activity, int position) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(position, false);
        // The pager jumps without smooth scrolling. With default item ids, ViewPager2's
        // FragmentStateAdapter tags each page fragment "f" plus its position, and the wait lasts
        // until that fragment exists and has a view.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    private static String shown(FragmentActivity activity, int position, int id) throws Exception {
        View page = page(activity, position);
        // Waits until the field is filled, so a field left empty means the answer never came.
        await(() -> ((TextView) page.findViewById(id)).length() > 0);
        return text(page, id);
    }

    private static Object at(Map<String, Object> map, String... path) {
        Object value = map;
        for (String key : path) {
            // A List step parses the key as an index and a Map step looks the key up. For example,
            // at(m, "phases", "0", "date") reads the date of the first phase. A missing key
            // mid-path gives null, and the next step then throws.
            value = value instanceof List ? ((List<?>) value).get(Integer.parseInt(key)) : ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    private static void checkSuggestions(SuggestionActivity screen, KundaliApi.Chart chart) throws Exception {
        // Tab 0's headline ends with the life gem's name. Tab 1's headline is the rudraksha name,
        // and tab 2's is the puja summary with three items listed.
        assertTrue(shown(screen, 0, R.id.headline).endsWith((String) at(KundaliApi.gems(chart), "life", "name")));
        assertEquals(at(KundaliApi.rudraksha(chart), "name"), shown(screen, 1, R.id.headline));
        assertEquals(at(KundaliApi.puja(chart), "summary"), shown(screen, 2, R.id.headline));
        assertEquals(3, ((RecyclerView) page(screen, 2).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        ListView remedies = page(screen, 3).findViewById(R.id.remedies_list);
        // The remedies arrive later; the first row must equal the server's first remedy.
        await(() -> remedies.getCount() == 4);
        assertEquals(((List<?>) at(KundaliApi.remedies(chart), "remedies")).get(0), remedies.getItemAtPosition(0));
        // each tab's view made again (as back from the back stack); the remedies are listed once
        for (int tab = 0; tab < 4; tab++) {
            MatchProfileTest.remakeView(screen.getSupportFragmentManager().findFragmentByTag("f" + tab), SuggestionViewModel.class);
        }
        Fragment sadhesati = screen.getSupportFragmentManager().findFragmentByTag("f3");
        ListView again = sadhesati.getView().findViewById(R.id.remedies_list);
        // After the views are made again, the test waits for the loader to be hidden, then runs 50
        // extra idle rounds to give any repeated delivery time to land. A doubled list would show
        // 8 rows instead of 4.
        await(() -> sadhesati.getView().findViewById(R.id.loader).getVisibility() == View.GONE);
        for (int i = 0; i < 50; i++) {
            MatchProfileTest.idle();
        }
        assertEquals(4, again.getCount());
    }

    @Test
    public void suggestionTabsShowTheServersAnswersAndThenTheCache() throws Exception {
        saveProfile("Asha", "female", 12, 5, 1990);
        KundaliApi.Chart chart = new KundaliApi.Chart(12, 5, 1990, 6, 30, 19.8135, 85.8312, 5.5);
        // The first screen loads from the server. The second, built with the server stopped, must
        // show the same values.
        checkSuggestions(Robolectric.buildActivity(SuggestionActivity.class).setup().get(), chart);
        StandInServer.stop();
        checkSuggestions(Robolectric.buildActivity(SuggestionActivity.class).setup().get(), chart);
    }

    private static void checkDoshas(HoroscopeDoshaActivity screen, KundaliApi.Chart chart) throws Exception {
        assertEquals(at(KundaliApi.kalsarpa(chart), "oneLine"), shown(screen, 0, R.id.headline));
        // Only the start of tab 1 is fixed: it opens with the manglik status.
        assertTrue(shown(screen, 1, R.id.headline).startsWith((String) at(KundaliApi.manglik(chart), "manglikStatus")));
        assertEquals(at(KundaliApi.pitra(chart), "conclusion"), shown(screen, 2, R.id.headline));
        // The two Sadhesati tabs open with dates: the first phase of the life report, and the
        // current period computed for today.
        assertTrue(shown(screen, 3, R.id.body).startsWith((String) at(KundaliApi.sadhesatiLife(chart), "phases", "0", "date")));
        assertTrue(shown(screen, 4, R.id.body).startsWith((String) at(KundaliApi.sadhesatiNow(chart, LocalDate.now()), "startDate")));
    }

    @Test
    public void doshaScreensShowTheServersAnswersAndThenTheCache() throws Exception {
        saveProfile("Ravi", "male", 3, 1, 1985);
        KundaliApi.Chart chart = new KundaliApi.Chart(3, 1, 1985, 6, 30, 19.8135, 85.8312, 5.5);
        checkDoshas(Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get(), chart);
        StandInServer.stop();
        checkDoshas(Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get(), chart);
    }

    @Test
    public void withNoCacheAndTheServerDownTheScreensShowTheError() throws Exception {
        saveProfile("Asha", "female", 12, 5, 1990);
        // The profile is new and the server is down from the start, so nothing can have been
        // cached.
        StandInServer.stop();
        SuggestionActivity suggestions = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        String error = suggestions.getString(R.string.kundali_network_error);
        await(() -> ShadowToast.showedToast(error));
        // The error toast has shown, and the first tab stays empty.
        assertEquals(0, ((TextView) page(suggestions, 0).findViewById(R.id.headline)).length());
        // Reset so that the check below proves the dosha screen showed its own toast.
        ShadowToast.reset();
        View kalsarpa = page(Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get(), 0);
        await(() -> kalsarpa.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast(error));
        assertEquals(0, ((TextView) kalsarpa.findViewById(R.id.headline)).length());
    }
}
