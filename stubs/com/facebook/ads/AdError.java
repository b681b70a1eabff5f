/*
 * Stand-in for com.facebook.ads.AdError (Meta Audience Network, not served): the error every load
 * reports here.
 */
package com.facebook.ads;

public final class AdError {
    public static final AdError NETWORK_ERROR = new AdError("Network Error");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
