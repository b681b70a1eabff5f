package com.midanor.samvat.ads.manager;

import android.app.Activity;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.ads.FullAdListener;
import com.midanor.samvat.ads.RewardListener;
import com.midanor.samvat.utills.Utility;

/**
 * MainActivity's way to the ads of AdController. Each call ends in exactly one callback: a failure
 * names the next network to try, and the default network in it means "give up".
 */
public class AdsManager {

    public static String defaultNetwork = "Google";

    /**
     * An interstitial; where AdProviders would show none (first launch, ad-free user, offline) the
     * caller is told at once that it closed, so it goes on.
     */
    public static void loadFullAd(Activity activity, String network, FullAdListener listener) {
        AdPreferences prefs = AdPreferences.getInstance(activity);
        if (prefs.isFirstLaunch() || prefs.isAdFree() || !Utility.isOnline(activity)) {
            listener.full_Ad_Closed();
            return;
        }
        AdController.showFullAd(activity, network, listener);
    }

    /** A rewarded video (shown to ad-free users too: the reward is the point). */
    public static void loadRewardAd(Activity activity, String network, RewardListener listener, int requestCode) {
        AdController.showRewardAd(activity, network, listener, requestCode);
    }
}
