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
 * to the caller's error listener (BillingError with the response code and Play's message). Any
 * listener may be null.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    private final BillingClient billingClient;
    private PurchaseListener purchaseListener;

    public BillingHelper(Activity activity) {
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    private interface SetupFailure {
        void failed(BillingResult result);
    }

    /** Runs onReady once connected; otherwise tells setupFailed or disconnected. */
    private void connect(Runnable onReady, SetupFailure setupFailed, Runnable disconnected) {
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onReady.run();
                } else {
                    setupFailed.failed(result);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                disconnected.run();
            }
        });
    }

    private void connect(Runnable onReady, BillingListener error) {
        connect(onReady, result -> {
            if (error != null) {
                error.BillingError(String.valueOf(result.getResponseCode()), result.getDebugMessage());
            }
        }, () -> {
            if (error != null) {
                error.onBillingServiceDisconnected("Billing service disconnected");
            }
        });
    }

    /** The purchases the user owns of this type go to onPurchasesQueried. */
    public void queryPurchases(String skuType, BillingListener2 result, BillingListener error) {
        connect(() -> billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (result != null) {
                    result.onPurchasesQueried(skuType, purchases);
                }
            } else if (error != null) {
                error.BillingError(String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage());
            }
        }), error);
    }

    /** Details of the given products: a non-empty answer to querySkuDetailsSuccess, else querySkuDetailsEmpty. */
    public void querySkuDetails(String skuType, PurchaseListener listener, BillingListener error, List<String> skus) {
        connect(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
            billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
                if (listener == null) {
                    return;
                }
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    listener.querySkuDetailsSuccess(billingResult, list);
                } else {
                    listener.querySkuDetailsEmpty(billingResult);
                }
            });
        }, error);
    }

    /**
     * Opens Play's purchase sheet. The outcome goes to the listener: onSuceessPurchase, or
     * querySkuDetailsEmpty when the flow ends without a purchase (cancelled, error, already owned).
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, PurchaseListener listener) {
        purchaseListener = listener;
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK && listener != null) {
            listener.querySkuDetailsEmpty(result);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        PurchaseListener listener = purchaseListener;
        if (listener == null) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            listener.onSuceessPurchase(result, purchases);
        } else {
            listener.querySkuDetailsEmpty(result);
        }
    }

    /** A purchase already acknowledged counts as a success at once. */
    public void acknowledgePurchase(Purchase purchase, AcknowledgeListener listener) {
        if (purchase.isAcknowledged()) {
            if (listener != null) {
                listener.acknowledge_success(purchase, BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.OK).build());
            }
            return;
        }
        Runnable fail = () -> {
            if (listener != null) {
                listener.acknowledge_fail();
            }
        };
        connect(() -> {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (listener != null) {
                        listener.acknowledge_success(purchase, billingResult);
                    }
                } else {
                    fail.run();
                }
            });
        }, result -> fail.run(), fail);
    }

    /** The user's in-app purchase history; any failure goes to onHistoryFails. */
    public void queryPurchaseHistory(HistoryListener listener) {
        connect(() -> billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult, records) -> {
            if (listener == null) {
                return;
            }
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onHistorySuccess(billingResult, records);
            } else {
                listener.onHistoryFails(billingResult.getDebugMessage());
            }
        }), result -> {
            if (listener != null) {
                listener.onHistoryFails(result.getDebugMessage());
            }
        }, () -> {
            if (listener != null) {
                listener.onHistoryFails("Billing service disconnected");
            }
        });
    }

    public void endConnection() {
        purchaseListener = null;
        billingClient.endConnection();
    }
}
