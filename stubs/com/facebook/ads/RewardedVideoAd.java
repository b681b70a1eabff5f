/*
 * Stand-in for com.facebook.ads.RewardedVideoAd (Meta Audience Network, not served): each load ends
 * in onError.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener adListener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        NoAdNetwork.fail(this, () -> adListener);
    }

    public void show() {
    }

    public void destroy() {
        adListener = null;
    }
}
