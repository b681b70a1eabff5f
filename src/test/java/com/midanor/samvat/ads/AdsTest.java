package com.midanor.samvat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.ads.manager.AdsManager;
import com.midanor.samvat.ads.manager.PurchasePrefs;
import com.samvat.odiacalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** No ad is served here: each request must end in the callers' fallback, and an ad-free user gets none. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A screen with the banner views, as the app's layouts hold them. */
    public static class BannerHost extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            AdView adView = new AdView(this);
            adView.setId(R.id.add_view);
            LinearLayout container = new LinearLayout(this);
            container.setId(R.id.banner_container);
            root.addView(adView);
            root.addView(container);
            setContentView(root);
        }

        @Override
        protected void onResume() {
            super.onResume();
            updateAd();
        }
    }

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Retries as MainActivity does: the network named in a failure, until the default one is named. */
    private final RewardListener rewardCaller = new RewardListener() {
        @Override
        public void onRewarded(int requestCode) {
            calls.add("rewarded " + requestCode);
        }

        @Override
        public void onRewardFailed(String network, int requestCode) {
            calls.add("failed " + network + " " + requestCode);
            if (!AdsManager.defaultNetwork.equals(network)) {
                AdsManager.loadRewardAd(activity, network, this, requestCode);
            }
        }
    };

    private final FullAdListener fullAdCaller = new FullAdListener() {
        @Override
        public void full_Ad_Closed() {
            calls.add("closed");
        }

        @Override
        public void full_Ad_failed(String network) {
            calls.add("failed " + network);
            if (!"Google".equals(network)) {
                AdsManager.loadFullAd(activity, network, this);
            }
        }
    };

    @Test
    public void rewardAdFailsOnBothNetworksThenTheCallerGivesUp() {
        AdsManager.loadRewardAd(activity, AdsManager.defaultNetwork, rewardCaller, 101);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed Fb 101", "failed Google 101"), calls);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardAdIsRequestedForAnAdFreeUserToo() {
        PurchasePrefs.getInstance(activity).setPurchased(true);
        AdsManager.loadRewardAd(activity, "Fb", rewardCaller, 102);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed Google 102"), calls);
    }

    @Test
    public void interstitialFailsAfterItsDelayAndTheCallerGoesOn() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        AdsManager.loadFullAd(activity, "Google", fullAdCaller);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("failed Fb", "failed Google"), calls);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAdFreeUserGetsNoInterstitialAndTheCallerGoesOnAtOnce() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        PurchasePrefs.getInstance(activity).setPurchased(true);
        AdsManager.loadFullAd(activity, "Google", fullAdCaller);
        assertEquals(List.of("closed"), calls);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerFallsBackToTheOtherNetworkThenHides() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        BannerHost host = Robolectric.buildActivity(BannerHost.class).setup().get();
        LinearLayout container = host.findViewById(R.id.banner_container);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, host.findViewById(R.id.add_view).getVisibility());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void anAdFreeUserGetsNoBanner() {
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        PurchasePrefs.getInstance(activity).setPurchased(true);
        BannerHost host = Robolectric.buildActivity(BannerHost.class).setup().get();
        assertEquals(View.GONE, host.findViewById(R.id.add_view).getVisibility());
        assertEquals(0, ((LinearLayout) host.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void onFirstLaunchTheBannerWaitsForThePurchaseQueryWhichFailsWithoutPlay() {
        BannerHost host = Robolectric.buildActivity(BannerHost.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) host.findViewById(R.id.banner_container)).getChildCount());
        assertTrue(AdPreferences.getInstance(host).isFirstLaunch());
    }
}
