/*
 * Handles Facebook interstitial events for one FacebookInterstitialTask, reading that task's ad,
 * dialog, activity and listener. Loading shows the ad at once, and an error reports the Google tag
 * so the caller can fall back. Each other event only closes the progress dialog if it is still
 * showing and the activity is alive.
 */
package com.midanor.samvat.ads;

import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.samvat.odiacalander.R;

class FacebookInterstitialListener extends AbstractAdListener{
    final FacebookInterstitialTask task;

    FacebookInterstitialListener(final FacebookInterstitialTask task){
        this.task=task;

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        Log.e("errrrrrrAddddd",adError.getErrorMessage());
        // The dialog is dismissed only while the activity is alive, but the failure is reported
        // even if the dialog is already gone.
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }

        if (task.listener != null) {
            task.listener.full_Ad_failed(task.activity.getString(R.string.google_tag));
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
        // The ad is shown whether or not the dialog was dismissed just before.
        task.ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
    }

    /**
     * Dismissal only closes the dialog here; full_Ad_Closed is not called from this listener.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        super.onLoggingImpression(ad);
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        super.onAdClicked(ad);
        if (task.dialog.isShowing() && !task.activity.isFinishing()) {
            task.dialog.dismiss();
        }
    }
}
