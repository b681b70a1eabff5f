/*
 * Part of the Meta Audience Network stand-in (not served): no ad network is reachable, so every load
 * ends in onError, reported on the main looper after the caller's own statements (the app sets some
 * listeners only after calling loadAd).
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoAdNetwork {
    private NoAdNetwork() {
    }

    static void fail(Ad ad, java.util.function.Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onError(ad, AdError.NETWORK_ERROR);
            }
        });
    }
}
