/*
 * Part of the Google Mobile Ads stand-in (not served): no ad service is reachable, so every load
 * fails. The failure is reported on the main looper after the caller's own statements, as the real
 * SDK answers asynchronously (the app sets some listeners only after calling loadAd).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAdService {
    private NoAdService() {
    }

    public static void later(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
