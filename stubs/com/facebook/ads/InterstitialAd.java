/*
 * Stand-in for com.facebook.ads.InterstitialAd (Meta Audience Network, not served): each load ends
 * in onError of the listener set by then.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        NoAdNetwork.fail(this, () -> adListener);
    }

    public void show() {
    }
}
