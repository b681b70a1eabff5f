/*
 * Outcome of BillingHelper.queryPurchaseHistory: the records on an OK answer, or otherwise a
 * message that is either Play's debug text or the disconnect text.
 */
package com.midanor.samvat.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface HistoryListener {
    void onHistoryFails(String message);

    void onHistorySuccess(BillingResult billingResult, List<PurchaseHistoryRecord> records);
}
