/*
 * Callbacks for an interstitial being closed or failing, naming a fallback network.
 */
package com.midanor.samvat.ads;

public interface FullAdListener{
    void full_Ad_Closed();
    void full_Ad_failed(String network);
}
