package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface PurchaseListener {
    void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases);

    void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList);

    /** An empty SKU answer, and a purchase flow that ends without a purchase (cancel, error, already owned). */
    void querySkuDetailsEmpty(BillingResult billingResult);
}
