package com.midanor.samvat.promotion;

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

import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.banner.BannerRepository;
import com.midanor.samvat.banner.Result;
import com.midanor.samvat.discount.DiscountApi;
import com.midanor.samvat.discount.DiscountCallback;
import com.midanor.samvat.offer.data.DiscountResponse;
import com.midanor.samvat.promotionData.AppConstant;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.promotionData.PromotionRepository;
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

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Promotions, banners and the discount over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /** A banner host, as MainActivity is: it follows a tapped banner's link. */
    public static class Host extends AppCompatActivity implements BannerFragment.BannerListener {
        String link;

        @Override
        public void e(String link, String type) {
            this.link = link;
        }
    }

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void serverUp() throws Exception {
        StandInServer.start();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void promotedAppIsBuiltForTheRequest() throws Exception {
        AtomicReference<List<AppPromotionData>> apps = new AtomicReference<>();
        PromotionRepository.fetchApps(RuntimeEnvironment.getApplication(), AppConstant.MENU_PROMOTION, apps::set);
        await(() -> apps.get() != null);
        AppPromotionData app = apps.get().get(0);
        assertEquals("com.samvat.odiacalander.menu." + Utility.getLangForServer(), app.getBundleId());
        assertTrue(app.getAppURL().endsWith("?id="));
    }

    @Test
    public void bannerLinkOpensTheScreenItNames() throws Exception {
        AtomicReference<List<BannerData>> banners = new AtomicReference<>();
        BannerRepository.getInstance().fetchBannerData(RuntimeEnvironment.getApplication(), "or", "TOKEN", "com.samvat.odiacalander", new Result() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(List<BannerData> response) {
                banners.set(response);
            }
        });
        await(() -> banners.get() != null);
        BannerData banner = banners.get().get(0);
        assertEquals("Panchang or", banner.title);
        assertNotNull(banner.image.getImage2());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment page = BannerFragment.newInstance(banner.image.getImage1(), banner.title, banner.description, banner.link, banner.issharable);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("Panchang or", ((TextView) page.requireView().findViewById(R.id.banner_title)).getText().toString());
        page.requireView().performClick();
        Intent screen = Utility.getScreenUri(host.link, "");
        assertEquals("com.midanor.samvat.panchang.PanchangActivity", screen.getComponent().getClassName());
        assertNull(Utility.getScreenUri("Unknown", ""));
    }

    @Test
    public void discountIsBuiltForTheRequest() throws Exception {
        AtomicReference<DiscountResponse> discount = new AtomicReference<>();
        DiscountApi.getInstance().fetchDiscount(new DiscountCallback() {
            @Override
            public void onSuccess(DiscountResponse response) {
                discount.set(response);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        await(() -> discount.get() != null);
        assertTrue(discount.get().getActive());
        assertEquals("Festival offer " + Utility.getLangForServer(), discount.get().getTitle());
        assertEquals(LocalDate.now().toString(), discount.get().getStartDate());
        assertTrue(discount.get().getFile().get(0).getUrl().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void exitDialogShowsTheExitAppAndExitCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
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
        StandInServer.stop();
        boolean[] failed = {false};
        new ExitPramotionDialog(activity, () -> failed[0] = true);
        await(() -> failed[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
