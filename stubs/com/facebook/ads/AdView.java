/*
 * Stand-in for com.facebook.ads.AdView (Meta Audience Network, not served): a banner added into
 * @id/banner_container. It shows nothing; each load ends in onError.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        NoAdNetwork.fail(this, () -> adListener);
    }
}
