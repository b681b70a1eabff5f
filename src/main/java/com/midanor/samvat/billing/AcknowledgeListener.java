/*
 * Result of BillingHelper.acknowledgePurchase: a success carrying the purchase and Play's result,
 * or a bare failure.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface AcknowledgeListener {
    void acknowledge_success(Purchase purchase, BillingResult billingResult);

    void acknowledge_fail();
}
