/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served): the request the
 * app builds; there is no ad service to send it to.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code every load reports here: no ad service is reachable. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
