/*
 * Callback through which providers report a failed banner load and fallback network.
 */
package com.midanor.samvat.ads;

public interface BannerListener {
    void onBannerFailed(String network);

}
