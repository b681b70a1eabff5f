package com.midanor.samvat.ads;

import com.google.android.gms.ads.AdListener;
import com.samvat.odiacalander.R;

class GoogleInterstitialListener extends AdListener{
    final GoogleInterstitialTask task;

    GoogleInterstitialListener(final GoogleInterstitialTask task) {
        this.task = task;
    }

    @Override
    public void onAdLoaded() {
        if (task.ad.isLoaded()) {
            task.ad.show();
            if (task.dialog.isShowing() && !task.activity.isFinishing()) {
                task.dialog.dismiss();
            }

        }
        // Code to be executed when an ad finishes loading.
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
        task.listener.full_Ad_failed(task.activity.getString(R.string.fb_tag));
        // Code to be executed when an ad request fails.
    }

    @Override
    public void onAdOpened() {
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
        // Code to be executed when the ad is displayed.

        super.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
        // Code to be executed when the user clicks on an ad.
        super.onAdClicked();
    }

    @Override
    public void onAdLeftApplication() {
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
        // Code to be executed when the user has left the app.
        super.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {
        task.listener.full_Ad_Closed();
        // Code to be executed when when the interstitial ad is closed.
        super.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
        super.onAdImpression();
    }
}
