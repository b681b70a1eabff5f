/*
 * Error side of BillingHelper calls: a Play response code with its message, or a lost service
 * connection.
 */
package com.midanor.samvat.billing;

public interface BillingListener {
    void BillingError(String code, String msg);

    void onBillingServiceDisconnected(String msg);
}
