/*
 * Stand-in for com.facebook.ads.Ad (Meta Audience Network, not served): used as a type only.
 */
package com.facebook.ads;

public interface Ad {
}
