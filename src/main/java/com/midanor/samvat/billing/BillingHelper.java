/*
 * Wraps one BillingClient. Each public call goes through connect, which runs the request at once
 * when the client is ready and otherwise starts a connection first. Failures pass through to,
 * unless a method maps them to its own listener. Purchase outcomes arrive in onPurchasesUpdated
 * and go only to the listener stored by the latest launchPurchaseFlow, which endConnection clears.
 */
package com.midanor.samvat.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * The app's one way to Play Billing. Each call connects first if needed; a failed connection goes
 * to the caller's error side (BillingError gets the response code and Play's message). Any
 * listener may be null.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    private static final int OK = BillingClient.BillingResponseCode.OK;
    private static final String DISCONNECTED = "Billing service disconnected";

    private final BillingClient billingClient;
    /**
     * Set by launchPurchaseFlow, read by onPurchasesUpdated and cleared by endConnection; a second
     * flow replaces the first flow's listener.
     */
    private PurchaseListener purchaseListener;

    public BillingHelper(Activity activity) {
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    private interface Failure {
        /** result is null when the service disconnected */
        void failed(BillingResult result);
    }

    /**
     * A request made while the client is not ready waits for setup: onReady runs once setup
     * returns OK, and otherwise failure gets the setup result.
     */
    private void connect(Runnable onReady, Failure failure) {
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == OK) {
                    onReady.run();
                } else {
                    failure.failed(result);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect passes null, which is how to and queryPurchaseHistory tell it apart
                // from a setup error.
                failure.failed(null);
            }
        });
    }

    /**
     * Adapts a BillingListener to Failure; with a null listener, failures are dropped silently.
     */
    private static Failure to(BillingListener error) {
        return result -> {
            if (error == null) {
                return;
            }
            if (result == null) {
                error.onBillingServiceDisconnected(DISCONNECTED);
            } else {
                // The response code is sent as a decimal string, e.g. code 3 becomes "3", together
                // with Play's debug message.
                error.BillingError(String.valueOf(result.getResponseCode()), result.getDebugMessage());
            }
        };
    }

    /** The purchases the user owns of this type go to onPurchasesQueried. */
    public void queryPurchases(String skuType, BillingListener2 result, BillingListener error) {
        // The query runs only after connect succeeds, and a non-OK answer takes the same error
        // path as a failed connection.
        connect(() -> billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != OK) {
                to(error).failed(billingResult);
            } else if (result != null) {
                result.onPurchasesQueried(skuType, purchases);
            }
        }), to(error));
    }

    /** A non-empty answer goes to querySkuDetailsSuccess, anything else to querySkuDetailsEmpty. */
    public void querySkuDetails(String skuType, PurchaseListener listener, BillingListener error, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        connect(() -> billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            if (listener == null) {
                return;
            }
            // An OK answer with a null or empty list also counts as empty, so querySkuDetailsEmpty
            // must check the response code to tell it apart from an error.
            if (billingResult.getResponseCode() == OK && list != null && !list.isEmpty()) {
                listener.querySkuDetailsSuccess(billingResult, list);
            } else {
                listener.querySkuDetailsEmpty(billingResult);
            }
        }), to(error));
    }

    /**
     * Opens Play's purchase sheet. The outcome goes to the listener: onSuceessPurchase, or
     * querySkuDetailsEmpty when the flow ends without a purchase (cancelled, error, already owned).
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, PurchaseListener listener) {
        // Stored before launching, because the result arrives later through onPurchasesUpdated.
        purchaseListener = listener;
        BillingResult result = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        // A launch that fails at once never gets Play's callback, so it is routed here with no
        // purchases, which gives the listener querySkuDetailsEmpty.
        if (result.getResponseCode() != OK) {
            onPurchasesUpdated(result, null);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Copied to a local because endConnection may clear the field; when it is null, no flow is
        // waiting and the update is dropped.
        PurchaseListener listener = purchaseListener;
        if (listener == null) {
            return;
        }
        // An OK answer with a null or empty list is treated like a cancel.
        if (result.getResponseCode() == OK && purchases != null && !purchases.isEmpty()) {
            listener.onSuceessPurchase(result, purchases);
        } else {
            listener.querySkuDetailsEmpty(result);
        }
    }

    /** A purchase already acknowledged counts as a success at once. */
    public void acknowledgePurchase(Purchase purchase, AcknowledgeListener done) {
        // Without a listener nothing is acknowledged at all.
        if (done == null) {
            return;
        }
        if (purchase.isAcknowledged()) {
            // A made-up OK result is passed here, because no call to Play is made.
            done.acknowledge_success(purchase, BillingResult.newBuilder().setResponseCode(OK).build());
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        connect(() -> billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() == OK) {
                done.acknowledge_success(purchase, result);
            } else {
                done.acknowledge_fail();
            }
        }), result -> done.acknowledge_fail());
    }

    /** The user's in-app purchase history; any failure goes to onHistoryFails. */
    public void queryPurchaseHistory(HistoryListener listener) {
        if (listener == null) {
            return;
        }
        // Only in-app (INAPP) history is queried; subscriptions are not.
        connect(() -> billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (result, records) -> {
            if (result.getResponseCode() == OK) {
                listener.onHistorySuccess(result, records);
            } else {
                listener.onHistoryFails(result.getDebugMessage());
            }
        }), result -> listener.onHistoryFails(result == null ? DISCONNECTED : result.getDebugMessage()));
    }

    public void endConnection() {
        // The listener is cleared first, so a purchase update that arrives after ending goes
        // nowhere.
        purchaseListener = null;
        billingClient.endConnection();
    }
}
