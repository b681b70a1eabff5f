/*
 * Holds a Google interstitial together with its dialog, activity and listener. When posted and
 * run, it builds a plain AdRequest, starts loading, and attaches a GoogleInterstitialListener,
 * which reads these package-visible fields to show the ad, dismiss the dialog and report close or
 * failure.
 */
package com.midanor.samvat.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class GoogleInterstitialTask implements Runnable{

     final InterstitialAd ad;
     final ProgressDialog dialog;
     final Activity activity;
     final FullAdListener listener;

    GoogleInterstitialTask(final InterstitialAd ad, final ProgressDialog dialog, final Activity activity, final FullAdListener listener){
        this.ad=ad;
        this.dialog=dialog;
        this.activity=activity;
        this.listener=listener;
    }

    @Override
    public void run() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        ad.setAdListener(new GoogleInterstitialListener(this));

    }
}
