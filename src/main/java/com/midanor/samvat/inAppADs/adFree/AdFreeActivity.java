package com.midanor.samvat.inAppADs.adFree;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.ClickHandler;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.billing.AcknowledgeListener;
import com.midanor.samvat.billing.BillingHelper;
import com.midanor.samvat.billing.BillingListener;
import com.midanor.samvat.billing.PurchaseListener;
import com.midanor.samvat.samvat.databinding.ActivityAdFreeBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.Collections;
import java.util.List;

/**
 * Sells "ads.remove", the product AdController restores: once bought and acknowledged the user is
 * ad-free (the same flags AdController sets).
 */
public class AdFreeActivity extends BaseActivity implements ClickHandler {

    private static final String SKU = "ads.remove";

    private ActivityAdFreeBinding binding;
    private BillingHelper billingHelper;

    private final BillingListener errorListener = new BillingListener() {
        @Override
        public void BillingError(String code, String msg) {
            showProgress(false);
            Toast.makeText(getApplicationContext(), getString(R.string.billing_error, msg), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBillingServiceDisconnected(String msg) {
            showProgress(false);
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    };

    private final AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
        @Override
        public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
            AdPreferences preferences = AdPreferences.getInstance(AdFreeActivity.this);
            preferences.setAdFree(true);
            preferences.setAdType("buy");
            preferences.setFirstLaunch(false);
            Toast.makeText(getApplicationContext(), getString(R.string.purchase_success), Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void acknowledge_fail() {
            showProgress(false);
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    };

    private final PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            billingHelper.launchPurchaseFlow(AdFreeActivity.this, skuDetailsList.get(0), this);
        }

        @Override
        public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(SKU) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    billingHelper.acknowledgePurchase(purchase, acknowledgeListener);
                    return;
                }
            }
            showProgress(false);
        }

        @Override
        public void querySkuDetailsEmpty(BillingResult billingResult) {
            showProgress(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ad_free);
        billingHelper = new BillingHelper(this);
        binding.setClickHandler(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_remove_ads) {
            if (Utility.isOnline(this)) {
                showProgress(true);
                billingHelper.querySkuDetails(BillingClient.SkuType.INAPP, purchaseListener, errorListener,
                        Collections.singletonList(SKU));
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvRemoveAds.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        billingHelper.endConnection();
        super.onDestroy();
    }
}
