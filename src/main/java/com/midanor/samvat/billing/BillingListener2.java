/*
 * Receives the purchases found by BillingHelper.queryPurchases, tagged with the type that was
 * queried.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingListener2 {
    void onPurchasesQueried(String itemType, List<Purchase> purchases);
}
