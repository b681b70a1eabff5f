/*
 * Opens HoroscopeActivity against the server run by StandInServer and checks that its fragment
 * shows, shares and fails as the server and network allow. open builds the activity and waits for
 * the first answer, and select changes a spinner and waits again. assertShows compares each text
 * view with HoroscopeApi.build for the same period, sign and date in language "or".
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.samvat.databinding.HoroscopeBinding;
import com.samvat.odiacalander.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.HoroscopeApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    private HoroscopeActivity activity;
    private HoroscopeFragment fragment;

    /**
     * Starting the server both before and after each test brings it back up after the test that
     * stops it.
     */
    @Before
    @After
    public void serverUp() throws Exception {
        StandInServer.start();
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(HoroscopeActivity.class).setup().visible().get();
        // The fragment is taken from frm_horoscope so that its binding can be inspected.
        fragment = (HoroscopeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frm_horoscope);
        await();
    }

    /** Runs the main looper until the request in flight has been answered. */
    private void await() throws InterruptedException {
        PromotionTest.await(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
    }

    private void select(int spinner, int position) throws InterruptedException {
        ((Spinner) fragment.getView().findViewById(spinner)).setSelection(position);
        // the selection is reported at the next layout pass
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        await();
    }

    private void assertShows(String period, String sign, String date) throws Exception {
        // The expected reading is built with the language code "or".
        JSONObject expected = new JSONObject(HoroscopeApi.build(period, sign, date, "or"));
        HoroscopeBinding b = fragment.binding;
        // Robolectric reports a spinner selection twice: an earlier answer may still come in first
        String description = expected.getString("rashiDescription");
        // Waiting until the description matches lets the later of the two answers arrive before
        // the other fields are compared.
        PromotionTest.await(() -> b.tvDescription.getText().toString().equals(description));
        assertEquals(View.VISIBLE, b.layoutContent.getVisibility());
        TextView[] views = {b.tvDescription, b.tvMonetaryGains, b.tvLoveLife, b.tvHealth, b.tvLuckyNumber, b.tvLuckyColour};
        // The empty suffix pairs tvDescription with "rashiDescription" itself; the other views
        // read keys such as "rashiDescriptionMonetaryGains".
        String[] fields = {"", "MonetaryGains", "LoveLife", "Health", "LuckyNumber", "LuckyColour"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected.getString("rashiDescription" + fields[i]), views[i].getText().toString());
        }
    }

    @Test
    public void showsTheServersReadingForTheChosenSignAndPeriod() throws Exception {
        open();
        // Daily readings are keyed by today's date as dd-MM-yyyy, and monthly ones by MMM-yy, for
        // example "Oct-25".
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        String month = new SimpleDateFormat("MMM-yy", Locale.ENGLISH).format(new Date());
        // Before any selection the screen shows the daily Aries reading.
        assertShows("daily", "Aries", today);
        // Position 4 of sp_rashi is Leo, and position 2 of sp_horoType is the monthly period.
        select(R.id.sp_rashi, 4);
        assertShows("daily", "Leo", today);
        select(R.id.sp_horoType, 2);
        assertShows("monthly", "Leo", month);
    }

    @Test
    public void shareSendsTheShownReadingToWhatsApp() throws Exception {
        open();
        fragment.getView().findViewById(R.id.iv_send).performClick();
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent targets the WhatsApp package directly rather than a chooser.
        assertEquals("com.whatsapp", share.getPackage());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith(fragment.binding.tvDescription.getText().toString()));
        // Index 0 of rashi_names is the default sign, so its name must appear in the text.
        assertTrue(text, text.contains(activity.getResources().getStringArray(R.array.rashi_names)[0]));
    }

    @Test
    public void withTheServerDownTheMessageShowsAndOfflineItSaysSo() throws Exception {
        // The server is stopped before the screen opens, so the first request fails.
        StandInServer.stop();
        open();
        assertEquals(View.GONE, fragment.binding.layoutContent.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.tvMessage.getVisibility());
        assertEquals(activity.getString(R.string.no_horoscope), fragment.binding.tvMessage.getText().toString());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the device counts as offline, so the next request shows
        // no_net_des instead of no_horoscope.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        // Changing the sign sends a new request.
        select(R.id.sp_rashi, 1);
        assertEquals(View.VISIBLE, fragment.binding.tvMessage.getVisibility());
        assertEquals(activity.getString(R.string.no_net_des), fragment.binding.tvMessage.getText().toString());
    }
}
