/*
 * Robolectric tests for several standalone screens, each started through start or a controller and
 * then checked through its views and the intents it starts. Settings must persist the notification
 * switch and open the language chooser without status. Choosing English must persist "en" and
 * restart MainActivity. Syllables must load the asset page for the language and night mode, and
 * the map and lizard list are checked as they appear. Search must filter festivals by name, and
 * ShowcaseHelper must add one overlay per key and call the listener when closed.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.midanor.samvat.samvat.SearchActivity;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume, so the layout is inflated before any view lookup.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void settingsSwitchStoresTheStateAndTheEntriesWork() {
        SettingsActivity settings = start(SettingsActivity.class);
        Switch notification = settings.findViewById(ViewIds.notificationSwitch);
        // The switch is on by default; a click must store false, and a second SettingsActivity
        // must read that stored state.
        assertTrue(notification.isChecked());
        notification.performClick();
        assertFalse(PreferenceUtills.getInstance(settings).IsNatification());
        assertFalse(((Switch) start(SettingsActivity.class).findViewById(ViewIds.notificationSwitch)).isChecked());

        settings.findViewById(ViewIds.changeLanguage).performClick();
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so a false result shows that Settings put status=false
        // explicitly.
        assertFalse(next.getBooleanExtra("status", true));
        settings.findViewById(ViewIds.backButton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void choosingEnglishPersistsItAndTheScreensFollow() {
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class)
                .putExtra("status", false);
        LanguageSelectionActivity chooser = Robolectric.buildActivity(LanguageSelectionActivity.class, fromSettings)
                .setup().get();
        // Opened with status false, the chooser shows its back button.
        assertEquals(View.VISIBLE, chooser.binding.ivBack.getVisibility());
        ListView list = chooser.binding.lvLanguages;
        // Position 0, the first language in the list, is checked before any choice is made.
        assertEquals(0, list.getCheckedItemPosition());
        // The click position is the index of "en" in language_codes; getChildAt at that index
        // assumes the list shows its rows from position 0.
        int english = Arrays.asList(chooser.getResources().getStringArray(R.array.language_codes)).indexOf("en");
        list.performItemClick(list.getChildAt(english), english, english);

        assertEquals("en", LocaleHelper.getPersistedData(chooser));
        Intent next = Shadows.shadowOf(chooser).getNextStartedActivity();
        assertEquals("com.midanor.samvat.MainActivity", next.getComponent().getClassName());
        assertTrue(chooser.isFinishing());
        TextView changeLanguage = start(SettingsActivity.class).findViewById(ViewIds.changeLanguage);
        // After the choice, a new SettingsActivity must label its entry in English.
        assertEquals("Change language", changeLanguage.getText().toString());
    }

    @Test
    public void syllablesLoadTheLanguagesPageAndTheNightPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Every language code must have both the day page and the night page in assets; open
        // throws IOException for a missing file and fails the test.
        for (String code : app.getResources().getStringArray(R.array.language_codes)) {
            for (String page : new String[]{"names_rashi", "names_rashi_night"}) {
                app.getAssets().open("other/" + code + "/" + page + ".html").close();
            }
        }
        LocaleHelper.persist(app, "en");
        WebView page = start(SyllablesActivity.class).findViewById(R.id.webview);
        assertEquals("file:///android_asset/other/en/names_rashi.html", Shadows.shadowOf(page).getLastLoadedUrl());

        // Adding the night qualifier makes a newly started activity load the _night page for the
        // same language.
        RuntimeEnvironment.setQualifiers("+night");
        page = start(SyllablesActivity.class).findViewById(R.id.webview);
        assertEquals("file:///android_asset/other/en/names_rashi_night.html", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void mapShowsTheRegionAndGoesBack() {
        MapImage map = start(MapImage.class);
        assertNotNull(map.binding.mapImage.getDrawable());
        assertEquals(View.GONE, map.binding.secondaryMapImage.getVisibility());
        map.binding.backButton.performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void lizardAstrologyListsEveryEntryOfItsDataFile() {
        ListView list = start(LizardAstrologyActivity.class).findViewById(R.id.lv_lizard);
        // The list must hold 14 entries, the count the data file is expected to give.
        assertEquals(14, list.getAdapter().getCount());
        @SuppressWarnings("unchecked")
        Map<String, String> first = (Map<String, String>) list.getAdapter().getItem(0);
        // The first entry's part and result texts must match the data file exactly.
        assertEquals("ଜେଠି ପଡ଼ିଲେ: ମୁଣ୍ଡ", first.get("part"));
        assertEquals("କଳହ ବା ଚିନ୍ତା ହୋଇପାରେ।", first.get("result"));
    }

    @Test
    public void searchFindsFestivalsAndHolidaysOfTheYearByName() {
        SearchActivity search = start(SearchActivity.class);
        TextView query = search.findViewById(R.id.et_search);
        View empty = search.findViewById(R.id.tv_empty);
        ListView list = search.findViewById(R.id.lv_results);
        // The results are checked right after setText, so filtering must run synchronously on each
        // text change; this query must match exactly one entry.
        query.setText("ଉତ୍କଳ");
        assertEquals(1, list.getAdapter().getCount());
        @SuppressWarnings("unchecked")
        Map<String, String> found = (Map<String, String>) list.getAdapter().getItem(0);
        assertEquals("ଉତ୍କଳ ଦିବସ", found.get("name"));
        Calendar april = new GregorianCalendar(Utility.getCurrentYear(), Calendar.APRIL, 1);
        // The expected date is 1 April of the current year, formatted in the "or" locale with the
        // pattern given.
        assertEquals(Utility.getDate(april, "dd MMMM yyyy, EEEE", "or"), found.get("date"));
        assertEquals(View.GONE, empty.getVisibility());

        // A query with no match empties the list and shows the empty view.
        query.setText("xyz");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void tutorialOverlayShowsOncePerKeyAndItsCloseCallsTheListener() {
        // visible() attaches the window, so views the overlay adds to the content view can be
        // found there.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        // calls[0] counts shub muhurth callbacks and calls[1] counts calendar callbacks.
        int[] calls = new int[2];
        ShowcaseHelper.ShowcaseListener listener = new ShowcaseHelper.ShowcaseListener() {
            public void onShubMuhurthClicked() { calls[0]++; }
            public void onCalendarClicked() { calls[1]++; }
        };
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Both calls use the same key "shub_murth"; only the first may add an overlay, so content
        // ends with the layout plus one overlay.
        for (int i = 0; i < 2; i++) {
            ShowcaseHelper.showShowcase(activity, listener, new View[]{activity.findViewById(ViewIds.backButton)},
                    new String[]{"Shub Muhurth  Clicked"}, new String[]{"shub_murth"},
                    new int[]{R.string.name_syllables}, new int[]{R.string.lizard_astrology});
        }
        assertEquals(2, content.getChildCount());
        assertNotNull(find(content, activity.getString(R.string.name_syllables)));
        // Pressing OK must remove the overlay and call onShubMuhurthClicked once, with no calendar
        // callback.
        find(content, activity.getString(android.R.string.ok)).performClick();
        assertEquals(1, content.getChildCount());
        assertArrayEquals(new int[]{1, 0}, calls);
    }

    /**
     * Returns the first view under root whose text matches, or null if none does.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
