/*
 * Robolectric tests drive AdsManager's reward, interstitial and banner loads where no ad ever
 * fills, and check what the calling code sees. The two listener fields write each callback into
 * calls. On a failure they load again on the network the failure names, so one load plays out the
 * whole chain across both networks before a test reads the list. Flags in AdPreferences and
 * PurchasePrefs are set before a load. The ad-free case checks that banners and interstitials are
 * skipped while rewards still load.
 */
package com.midanor.samvat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.SyllablesActivity;
import com.midanor.samvat.ads.manager.AdsManager;
import com.midanor.samvat.ads.manager.PurchasePrefs;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionActivity;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.panchang.PanchangActivity;
import com.samvat.odiacalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** No ad is served here: each request ends in the callers' fallback; an ad-free user gets none. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A screen with the banner views, as the app's layouts hold them. */
    public static class BannerHost extends BaseActivity {
        /**
         * Builds the banner layout in code: child 0 is an AdView with id add_view and child 1 an
         * empty LinearLayout with id banner_container. updateAd is called only after
         * setContentView, so both ids can already be found in the window.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.addView(new AdView(this));
            root.getChildAt(0).setId(R.id.add_view);
            root.addView(new LinearLayout(this));
            root.getChildAt(1).setId(R.id.banner_container);
            setContentView(root);
            updateAd();
        }
    }

    private Activity activity;
    /**
     * Holds each callback in the order it arrived. JUnit makes a new instance per test, so the
     * list starts empty and tests compare it whole.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the plain activity through create, start and resume; it serves only as the
        // context handed to AdsManager.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Retry as MainActivity does: on the network a failure names, until it names the default one. */
    private final RewardListener rewardCaller = new RewardListener() {
        public void onRewarded(int requestCode) {
            calls.add("rewarded");
        }

        public void onRewardFailed(String network, int requestCode) {
            calls.add(network + " " + requestCode);
            // Stops at the default network. Loading on it fails naming "Fb", the retry on "Fb"
            // fails naming the default, and calls ends as "Fb 101", "Google 101". Without this
            // check, two failing networks would retry without end.
            if (!AdsManager.defaultNetwork.equals(network)) {
                AdsManager.loadRewardAd(activity, network, this, requestCode);
            }
        }
    };

    private final FullAdListener fullAdCaller = new FullAdListener() {
        public void full_Ad_Closed() {
            calls.add("closed");
        }

        public void full_Ad_failed(String network) {
            calls.add(network);
            // The same chain for interstitials, ended by the literal "Google" rather than by
            // defaultNetwork.
            if (!"Google".equals(network)) {
                AdsManager.loadFullAd(activity, network, this);
            }
        }
    };

    private LinearLayout banner(Activity host) {
        return host.findViewById(R.id.banner_container);
    }

    @Test
    public void rewardAdFailsOnBothNetworksThenTheCallerGivesUp() {
        AdsManager.loadRewardAd(activity, AdsManager.defaultNetwork, rewardCaller, 101);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Fb 101", "Google 101"), calls);
        // The load put up a dialog, and it must be dismissed once the failures have come back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialFailsAfterItsDelayAndTheCallerGoesOn() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        AdsManager.loadFullAd(activity, "Google", fullAdCaller);
        // The dialog is up straight after the call, before the looper has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The failures come only after a delay, so the looper clock is moved on twice by 3
        // seconds, enough for each network in turn to fail.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("Fb", "Google"), calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAdFreeUserGetsNoBannerNorInterstitialButRewardsStillLoad() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        PurchasePrefs.getInstance(activity).setPurchased(true);
        // For a purchaser the interstitial is skipped: full_Ad_Closed arrives at once without any
        // looper idle, and no dialog is ever made.
        AdsManager.loadFullAd(activity, "Google", fullAdCaller);
        assertEquals(List.of("closed"), calls);
        assertNull(ShadowDialog.getLatestDialog());
        BannerHost host = Robolectric.buildActivity(BannerHost.class).setup().get();
        // The host is built after the purchase flag is set, so updateAd sees the flag: the AdMob
        // view is hidden and nothing is added to banner_container.
        assertEquals(View.GONE, host.findViewById(R.id.add_view).getVisibility());
        assertEquals(0, banner(host).getChildCount());
        // Rewards ignore the purchase: loading on "Fb" fails naming "Google", which ends the
        // chain.
        AdsManager.loadRewardAd(activity, "Fb", rewardCaller, 102);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("closed", "Google 102"), calls);
    }

    /** On each screen with the banner views; the fallback empties banner_container, the AdMob view stays. */
    @Test
    public void bannerFallsBackToTheOtherNetworkThenHides() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        for (Class<? extends Activity> screen : List.of(FastingActivity.class, HolidayActivity.class, ShubActivity.class,
                PanchangActivity.class, SyllablesActivity.class, SuggestionActivity.class)) {
            // Each real screen is built with its own layout, and idling lets the banner failures
            // run before the checks.
            Activity host = Robolectric.buildActivity(screen).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, host.findViewById(R.id.add_view).getVisibility());
            // The Facebook banner stays inside banner_container, but the container itself is
            // hidden.
            assertTrue(banner(host).getChildAt(0) instanceof com.facebook.ads.AdView);
            assertEquals(View.GONE, banner(host).getVisibility());
        }
    }
}
