/*
 * Callbacks for a granted reward or a failed load, each echoing the caller's request code.
 */
package com.midanor.samvat.ads;

public interface RewardListener {
   void onRewarded(int requestCode);
    void onRewardFailed(String network, int requestCode);
}
