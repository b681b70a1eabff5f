/*
 * Builds and loads Google AdMob and Facebook Audience Network banners, rewarded videos and
 * interstitials for an activity. Banners check the online and ad-free state, and otherwise hide
 * the ad views; on a load failure they pass the other network's tag string to the BannerListener
 * so the caller can fall back. Rewarded videos put up a blocking progress dialog, load, show once
 * loaded, and report success or failure through RewardListener with the caller's request code.
 * Interstitials are skipped on first launch or when ad-free; otherwise a task is posted that
 * starts loading three seconds later on the main thread.
 */
package com.midanor.samvat.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.midanor.samvat.utills.Utility;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.samvat.odiacalander.R;

class AdProviders {


    static void showFacebookBanner(final Activity activity, final BannerListener listener) {

        // Facebook banners go into banner_container while the Google banner is the add_view
        // AdView; both views must exist in the activity's layout for this path.
        final LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        final AdView adView = activity.findViewById(R.id.add_view);
        if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {

            final com.facebook.ads.AdView fbAddView =
                    new com.facebook.ads.AdView(activity, activity.getString(R.string.fb_banner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // Clearing earlier children keeps only one Facebook banner in the container when this
            // runs again.
            if (bannerContainer.getChildCount() > 0) {
                bannerContainer.removeAllViews();
            }
            bannerContainer.addView(fbAddView);
            fbAddView.loadAd();
            fbAddView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (listener != null) {
                        // Failure reports the Google tag so the controller can retry with that
                        // network, and the Facebook container collapses.
                        listener.onBannerFailed(activity.getString(R.string.google_tag));
                    }
                    bannerContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Once the Facebook banner loads, the Google view is hidden so only one banner
                    // is visible.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } else {
            AdController.hideAds(activity);
        }
    }

    static void showGoogleBanner(Activity activity, final BannerListener listener) {
        Log.e("Ads","banner ad");
        final LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        final AdView adView = activity.findViewById(R.id.add_view);
        if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {
            // When the AdView is missing from the layout, nothing is loaded and the listener is
            // never called.
            if (adView != null) {
                Log.e("Ads", "banner ad in if");

                adView.setVisibility(View.VISIBLE);
                // The SDK is initialized with the app id on every call, before the request is
                // built.
                MobileAds.initialize(activity, activity.getResources().getString(
                        R.string.admob_id));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adView.setVisibility(View.GONE);
                        Log.e("log google banner", "innnnnnn");
                        if (listener != null) {
                            // Failure passes the Facebook tag, the network the controller should
                            // fall back to.
                            listener.onBannerFailed(activity.getString(R.string.fb_tag));
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // A loaded Google banner hides the Facebook container, mirroring the
                        // Facebook path.
                        bannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
            }

        } else {
            AdController.hideAds(activity);

        }
    }

    static void showFacebookRewarded(final Activity activity, final RewardListener listener, final int requestCode) {

        // The dialog cannot be cancelled, so the user waits until a load, error or completion
        // callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.adload));
        dialog.setCancelable(false);
        dialog.show();

         final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, "");
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video failed to load
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                    // The failure is reported only while the dialog is still up and the activity
                    // is alive; otherwise the listener never hears of it.
                    listener.onRewardFailed(activity.getString(R.string.google_tag),requestCode);

                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                    // The video is shown only if the activity is still alive and the dialog is
                    // still up.
                    rewardedVideoAd.show();
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
// Rewarded Video View Clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
// Rewarded Video View Impression logged
            }

            @Override
            public void onRewardedVideoClosed() {
                // Rewarded Video View Closed
            }

            @Override
            public void onRewardedVideoCompleted() {

                // On completion the dialog is dismissed if the activity is alive, the ad is
                // released, and only then is the reward granted through the listener.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                rewardedVideoAd.destroy();
                listener.onRewarded(requestCode);
            }
        };
        rewardedVideoAd.setAdListener(rewardedVideoAdListener);


        // Load the ad
        rewardedVideoAd.loadAd();

    }


    static void showGoogleRewarded(final Activity activity, final RewardListener listener, final int requestCode) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.adload));
        dialog.setCancelable(false);
        dialog.show();
        // Request code 101 selects the rewardVideoAd unit and any other code selects
        // rewardVideoAdKundali; for example, 101 gives rewardVideoAd and 102 gives
        // rewardVideoAdKundali.
        String unitId = (requestCode == 101) ? activity.getString(R.string.rewardVideoAd) : activity.getString(R.string.rewardVideoAdKundali);
        MobileAds.initialize(activity, activity.getResources().getString(
                R.string.admob_id));
        final com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        final com.google.android.gms.ads.reward.RewardedVideoAdListener rewardedVideoAdListener = new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                    rewardedVideoAd.show();

                }

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward is granted before the ad is destroyed, whether or not the dialog is
                // still showing.
                listener.onRewarded(requestCode);
                rewardedVideoAd.destroy(activity);


            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                    // Failure reports the Facebook tag so the caller can try the Facebook rewarded
                    // path.
                    listener.onRewardFailed(activity.getString(R.string.fb_tag), requestCode);

                }

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        };
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);


        // The unit id chosen from the request code is used only here, at load time.
        rewardedVideoAd.loadAd(unitId, new AdRequest.Builder().build());

    }

    static void showFacebookInterstitial(final Activity a, final FullAdListener adListener) {
        // On first launch, or when ad-free or offline, nothing is shown and the listener is never
        // called.
        if (!AdPreferences.getInstance(a).isFirstLaunch() && !AdPreferences.getInstance(a).isAdFree()) {
            if (Utility.isOnline(a)) {

                InterstitialAd fbInterstitialAd = new InterstitialAd(a, a.getResources().getString(R.string.fb_fullAd_id));
                final ProgressDialog dialog = new ProgressDialog(a);
                dialog.setIndeterminate(true);
                dialog.setMessage(a.getString(R.string.adload));
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler(Looper.getMainLooper());
                // The dialog appears at once, but the task starts loading only after 3000 ms on
                // the main looper; results reach the caller through the listener carried in the
                // task.
                handler.postDelayed(new FacebookInterstitialTask(fbInterstitialAd, dialog, a, adListener), 3000);
            }

        }

    }

    static void showGoogleInterstitial(final Activity a, final FullAdListener adListener) {
        if (!AdPreferences.getInstance(a).isFirstLaunch() && !AdPreferences.getInstance(a).isAdFree()) {

            if (Utility.isOnline(a)) {

                final ProgressDialog dialog = new ProgressDialog(a);
                // The ad unit id must be set before the task calls loadAd.
                final com.google.android.gms.ads.InterstitialAd  mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(a);
                mInterstitialAd.setAdUnitId(a.getString(R.string.fullAd_id));

                dialog.setMessage(a.getString(R.string.adload));
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler(Looper.getMainLooper());
                // Uses the same 3000 ms delay as the Facebook path; GoogleInterstitialListener
                // then shows the ad, dismisses the dialog and reports close or failure.
                handler.postDelayed(new GoogleInterstitialTask(mInterstitialAd,dialog,a,adListener), 3000);
            }
        }
    }
    }
