/*
 * Carries an interstitial, its progress dialog, activity and listener into a delayed run. That run
 * starts the load and attaches a FacebookInterstitialListener, which reads these package-visible
 * fields back.
 */
package com.midanor.samvat.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.facebook.ads.InterstitialAd;

class FacebookInterstitialTask implements Runnable{

    final InterstitialAd ad;
    final ProgressDialog dialog;
    final Activity activity;
    final FullAdListener listener;

    FacebookInterstitialTask(final InterstitialAd ad, final ProgressDialog dialog, final Activity activity, final FullAdListener listener){
        this.ad=ad;
        this.dialog=dialog;
        this.activity=activity;
        this.listener=listener;
    }

    @Override
    public void run() {
        ad.loadAd();
        ad.setAdListener(new FacebookInterstitialListener(this));
    }
}
