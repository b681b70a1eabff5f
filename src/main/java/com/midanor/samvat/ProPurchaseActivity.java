/*
 * Sells and restores one in-app product, "samvat.premium", through BillingHelper and records the
 * outcome in AdPreferences. onCreate builds the listeners, the helper and the landing page value.
 * The purchase button queries the product, launches the purchase flow, then acknowledges the first
 * returned purchase, while the restore button scans purchase history. Both success paths clear the
 * first-launch flag and, when the intent's landing page equals "kundali", open
 * KundaliDashBoardActivity. onDestroy ends the billing connection and drops the four listeners.
 */
package com.midanor.samvat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.billing.AcknowledgeListener;
import com.midanor.samvat.billing.BillingHelper;
import com.midanor.samvat.billing.BillingListener;
import com.midanor.samvat.billing.HistoryListener;
import com.midanor.samvat.billing.PurchaseListener;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.samvat.databinding.ActivityProPurchaseBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProPurchaseActivity extends AppCompatActivity implements ClickHandler {
    public ActivityProPurchaseBinding binding;
    /**
     * Intent extra key whose value decides whether a finished purchase or restore sends the user
     * on to the kundali dashboard.
     */
    private final String landingPageKey = "landingPage";
    private final String kundaliKey = "kundali";
    private BillingListener errorListener;
    private HistoryListener historyListener;
    private PurchaseListener skuListener;
    private AcknowledgeListener acknowledgeListener;
    private BillingHelper billingClient;
    private String landingPage;

    /**
     * Static bridge that lets the anonymous purchase listener reach the private acknowledge method
     * on the given activity.
     */
    public static final void acknowledgeFor(ProPurchaseActivity $this, Purchase purchase){
        $this.acknowledge(purchase);
    }

    private final void readLandingPage() {
        // Null when the extra is absent; Intrinsics.areEqual compares null without throwing and
        // treats it as unequal to "kundali", so no dashboard is opened in that case.
        landingPage = getIntent().getStringExtra(landingPageKey);
    }

    private final void initBillingClient() {
        billingClient = new BillingHelper(this);
        // Registers this activity as the layout's click handler, so onClick receives button taps
        // only from this point on.
        getBinding().setClickHandler(this);
    }

    private final void acknowledge(Purchase purchase) {
        BillingHelper helper = this.billingClient;
        // Throws NullPointerException if the helper was never created; acknowledgeListener is
        // passed as it stands, so setListeners must have run first.
        Intrinsics.checkNotNull(helper);
        helper.acknowledgePurchase(purchase, this.acknowledgeListener);
    }

    private final void openPurchaseWidget() {
        // The query asks for one id as type "inapp"; the answer arrives later through skuListener
        // or errorListener, not as a return value.
        if (Utility.isOnline(this)) {
            List<String> skulist = new ArrayList<>();
            skulist.add("samvat.premium");
            BillingHelper helper = this.billingClient;
            Intrinsics.checkNotNull(helper);
            helper.querySkuDetails("inapp", this.skuListener, this.errorListener, skulist);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    private final void setListeners() {
        this.errorListener = new BillingListener() {
            @Override
            public void onBillingServiceDisconnected(String message) {}

            @Override
            public void BillingError(String errorType, String message) {
                // Shows the billing message after a fixed prefix; the errorType argument is not
                // used.
                Toast.makeText(getApplicationContext(), Intrinsics.stringPlus("Check Your  Play Store \n", message), Toast.LENGTH_SHORT).show();
            }
        };
        this.historyListener = new HistoryListener() {
            @Override
            public void onHistoryFails(String message) {}

            @Override
            public void onHistorySuccess(BillingResult billingResult, List<PurchaseHistoryRecord> histirylist) {
                // A null history list throws NullPointerException here, before the loop starts.
                Intrinsics.checkNotNull(histirylist);
                // Stops at the first record whose SKUs contain the premium id; that unlocks
                // kundali access and, for a "kundali" landing page, opens the dashboard and closes
                // this screen.
                for (PurchaseHistoryRecord data : histirylist) {
                    if (data.getSkus().contains("samvat.premium")) {
                        AdPreferences.getInstance(ProPurchaseActivity.this).setKundaliFree(true);
                        AdPreferences.getInstance(ProPurchaseActivity.this).setFirstLaunch(false);
                        if (Intrinsics.areEqual(getLandingPage(), getKundaliKey())) {
                            ProPurchaseActivity.this.startActivity( new Intent(ProPurchaseActivity.this,KundaliDashBoardActivity.class));
                            ProPurchaseActivity.this.finish();
                        }
                        break;
                    }
                }
                // Runs whether or not a premium record was found, so even an empty history clears
                // the first-launch flag.
                AdPreferences.getInstance(ProPurchaseActivity.this).setFirstLaunch(false);

            }
        };
        this.skuListener = new PurchaseListener() {
            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
                Intrinsics.checkNotNull(purchases);
                // Only the first purchase in the list is acknowledged; an empty list throws
                // IndexOutOfBoundsException from get(0).
                acknowledgeFor(ProPurchaseActivity.this,purchases.get(0));
            }

            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                Intrinsics.checkNotNull(billingResult);
                // Response code 0 is the Play Billing OK code; with a non-empty list only the
                // first SkuDetails is used, matching the single id that was queried.
                if (billingResult.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    Log.e("sku", skuDetailsList.size() + "");
                    showBillingDialog(skuDetailsList.get(0));
                }
            }

            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {}
        };
        this.acknowledgeListener = new AcknowledgeListener() {
            @Override
            public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
                // A null purchase, or one without the premium SKU, is ignored and the screen stays
                // open.
                if (purchase != null) {
                    if (purchase.getSkus().contains("samvat.premium")) {
                        AdPreferences preferences = AdPreferences.getInstance(ProPurchaseActivity.this);
                        // A bought premium is stored as ad type "buy" and ad-free, while the
                        // restore path sets only the kundali-free flag.
                        preferences.setAdType("buy");
                        preferences.setAdFree(true);
                        preferences.setFirstLaunch(false);
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.purchase_success), Toast.LENGTH_LONG).show();
                        if (Intrinsics.areEqual(getLandingPage(), getKundaliKey())) {
                            ProPurchaseActivity.this.startActivity( new Intent(ProPurchaseActivity.this,KundaliDashBoardActivity.class));
                        }
                        // Closes this screen after a premium acknowledgement, whether or not the
                        // dashboard was started.
                        finish();
                    }
                }
            }

            @Override
            public void acknowledge_fail() {
                Toast.makeText(getApplicationContext(), "Purchase Failed", Toast.LENGTH_LONG).show();
            }
        };
    }

    public final  ActivityProPurchaseBinding getBinding() {
        ActivityProPurchaseBinding current = this.binding;
        if (current != null) {
            return current;
        }
        // This call always throws, so the following throw null is never reached; it only lets the
        // method end without a return value in Java.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final  String getKundaliKey() {
        return this.kundaliKey;
    }

    public final  String getLandingPage() {
        return this.landingPage;
    }

    public final  void setBinding(ActivityProPurchaseBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which passes through every branch without any action.
        Integer id = v == null ? null : Integer.valueOf(v.getId());
        // The nested checks route by id: purchase starts the product query, restore asks for
        // history only if the helper exists, and the back button goes back.
        if (id == null || id.intValue() != R.id.tv_purchase) {
            if (id == null || id.intValue() != R.id.tv_restore) {
                if (id != null) {
                    if (id.intValue() == R.id.backButton) {
                        onBackPressed();
                    }
                }
            } else {
                BillingHelper helper = this.billingClient;
                if (helper != null) {
                    helper.queryPurchaseHistory(this.historyListener);
                }
            }
        } else {
            openPurchaseWidget();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pro_purchase);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this,R.layout.activity_pro_purchase)");
        setBinding((ActivityProPurchaseBinding) dataBinding);
        // Listeners are created before the helper, so every later call that passes them gets
        // non-null objects; the landing page is read before any tap can reach it.
        setListeners();
        initBillingClient();
        readLandingPage();
    }

    @Override
    protected void onDestroy() {
        BillingHelper helper = this.billingClient;
        if (helper != null) {
            helper.endConnection();
        }
        // Clearing the listener fields after ending the connection means the destroyed activity no
        // longer holds them.
        this.errorListener = null;
        this.historyListener = null;
        this.skuListener = null;
        this.acknowledgeListener = null;
        super.onDestroy();
    }

    public final void showBillingDialog(SkuDetails sku) {
        // Connectivity is checked again before the purchase flow is launched; a null sku does
        // nothing, and the purchase result returns through skuListener.onSuceessPurchase.
        if (Utility.isOnline(this)) {
            if (sku != null) {
                BillingHelper helper = this.billingClient;
                Intrinsics.checkNotNull(helper);
                helper.launchPurchaseFlow(this, sku, this.skuListener);
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }
}
