/*
 * Stand-in for com.google.android.gms.ads.reward.RewardItem (Google Mobile Ads 19.x, not served):
 * the app uses it as a type only.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
