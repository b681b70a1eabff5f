/*
 * Stand-in for com.google.android.gms.ads.reward.RewardedVideoAd (Google Mobile Ads 19.x, not
 * served): each load ends in onRewardedVideoAdFailedToLoad.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoAdService;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches nothing, unlike the real SDK; the listener set by then gets a load failure.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        NoAdService.later(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void show() {
    }

    public void destroy(Context context) {
        listener = null;
    }
}
