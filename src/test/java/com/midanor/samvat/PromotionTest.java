/*
 * Tests, against StandInServer, the promotion data PromotionViewModel loads and the screens built
 * from it. These are the drawer promotion, the banners and how BannerFragment routes a tap through
 * Utility.getScreenUri, the exit dialog, and the daily popup. The answers come from background
 * work posted to the main looper, so each test waits with await, which idles the looper until a
 * condition holds. The server is started around every test, because one test stops it to check the
 * failure callback.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.promotion.ExitPramotionDialog;
import com.midanor.samvat.promotion.pramotion;
import com.midanor.samvat.slider.BannerFragment;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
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

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Promotions, banners and the discount over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /** A banner host, as MainActivity is: it follows a tapped banner's link. */
    public static class Host extends AppCompatActivity implements BannerFragment.BannerListener {
        /**
         * Holds the link from the most recent banner tap; it stays null until a banner is clicked.
         */
        String link;

        @Override
        public void onBannerClicked(String link, String type) {
            this.link = link;
        }
    }

    /**
     * Running this after each test as well leaves the server started again after a test that
     * stopped it.
     */
    @Before
    @After
    public void serverUp() throws Exception {
        StandInServer.start();
    }

    /** Runs the main looper until done (the answer of background work has come). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 750 rounds with a 20 ms sleep each, about 15 seconds, plus the time spent idling
        // the looper.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle after the condition holds, so callbacks posted along with the answer also
        // run before the test asserts.
        ShadowLooper.idleMainLooper();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void drawerPromotionCarriesTheServersAppForTheRequest() throws Exception {
        MutableLiveData<AppPromotionData> promotion = new PromotionViewModel().getPromotionData();
        await(() -> promotion.getValue() != null);
        // The bundle id must be the fixed menu prefix followed by the language code from
        // Utility.getLangForServer.
        assertEquals("com.samvat.odiacalander.menu." + Utility.getLangForServer(), promotion.getValue().getBundleId());
        assertTrue(promotion.getValue().getAppURL().endsWith("?id="));
    }

    @Test
    public void bannerLinkOpensTheScreenItNames() throws Exception {
        PromotionViewModel viewModel = new PromotionViewModel();
        // Banners are requested for language "or" and this app's package name.
        viewModel.loadBanners(RuntimeEnvironment.getApplication(), "or", "com.samvat.odiacalander");
        await(() -> viewModel.bannerData.getValue() != null);
        BannerData banner = viewModel.bannerData.getValue().get(0);
        assertEquals("Panchang or", banner.title);
        assertNotNull(banner.image.getImage2());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment page = BannerFragment.newInstance(banner.image.getImage1(), banner.title, banner.description, banner.link, banner.issharable);
        // commitNow creates the fragment's view at once, so requireView below does not throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("Panchang or", ((TextView) page.requireView().findViewById(R.id.banner_title)).getText().toString());
        // A tap on the fragment's root view must reach Host.onBannerClicked, which records the
        // link.
        page.requireView().performClick();
        Intent screen = Utility.getScreenUri(host.link, "");
        assertEquals("com.midanor.samvat.panchang.PanchangActivity", screen.getComponent().getClassName());
        // A link that names no known screen gives null, not an intent.
        assertNull(Utility.getScreenUri("Unknown", ""));
    }

    @Test
    public void exitDialogShowsTheExitAppAndExitCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array gives the lambda a flag it can set, since captured locals must be
        // effectively final.
        boolean[] failed = {false};
        new ExitPramotionDialog(activity, () -> failed[0] = true);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.promo_title)).getText().toString().startsWith("EXIT app"));
        dialog.findViewById(R.id.promo_exit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(failed[0]);
    }

    @Test
    public void popupShowsThePopupAppAndMarksTheDay() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // No popup date is stored yet; constructing pramotion must store today so the check turns
        // true.
        assertFalse(PreferenceUtills.getInstance(activity).IsValidPramotionDate());
        new pramotion(activity);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.promo_title)).getText().toString().startsWith("POPUP app"));
        assertTrue(PreferenceUtills.getInstance(activity).IsValidPramotionDate());
    }

    @Test
    public void exitDialogWithTheServerDownCallsFailBack() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Stopping the server before the dialog is built makes its request fail, so the fail
        // callback runs and no dialog is shown.
        StandInServer.stop();
        boolean[] failed = {false};
        new ExitPramotionDialog(activity, () -> failed[0] = true);
        await(() -> failed[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
