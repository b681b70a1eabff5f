/*
 * Runs the purchase of the ad-removal product through BillingHelper. A tap on anything but back
 * checks the network, shows the progress bar and asks for the product's details. When they arrive
 * the purchase flow opens, and a completed purchase of this product is acknowledged. Only after
 * that acknowledgement are the ad preferences switched and the screen closed. Each step that fails
 * or returns nothing hides the progress bar again, so the label comes back.
 */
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
 * ad-free (the flags AdController sets).
 */
public class AdFreeActivity extends BaseActivity
        implements ClickHandler, BillingListener, PurchaseListener, AcknowledgeListener {

    /**
     * Also the id looked for among the purchases that come back.
     */
    private static final String SKU = "ads.remove";

    private ActivityAdFreeBinding binding;
    private BillingHelper billingHelper;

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
        } else if (!Utility.isOnline(this)) {
            toast(getString(R.string.no_net_des));
        } else {
            showProgress(true);
            billingHelper.querySkuDetails(BillingClient.SkuType.INAPP, this, this, Collections.singletonList(SKU));
        }
    }

    @Override
    public void BillingError(String code, String msg) {
        showProgress(false);
        toast(getString(R.string.billing_error, msg));
    }

    @Override
    public void onBillingServiceDisconnected(String msg) {
        showProgress(false);
        toast(msg);
    }

    @Override
    public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Only this one product was asked for, so the first entry holds its details; the progress
        // bar stays up through the purchase flow.
        billingHelper.launchPurchaseFlow(this, skuDetailsList.get(0), this);
    }

    @Override
    public void querySkuDetailsEmpty(BillingResult billingResult) {
        showProgress(false);
    }

    @Override
    public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
        // Only a purchase of this product in the PURCHASED state is acknowledged; anything else,
        // such as a pending purchase, just hides the progress bar.
        for (Purchase purchase : purchases) {
            if (purchase.getSkus().contains(SKU) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                billingHelper.acknowledgePurchase(purchase, this);
                return;
            }
        }
        showProgress(false);
    }

    @Override
    public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
        AdPreferences preferences = AdPreferences.getInstance(this);
        // The preferences change only once the purchase is acknowledged, so an unacknowledged
        // purchase leaves ads on.
        preferences.setAdFree(true);
        preferences.setAdType("buy");
        preferences.setFirstLaunch(false);
        toast(getString(R.string.purchase_success));
        finish();
    }

    @Override
    public void acknowledge_fail() {
        showProgress(false);
        toast(getString(R.string.something_went_wrong));
    }

    private void toast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress bar and the remove-ads label swap, so the label is hidden while a request runs.
     */
    private void showProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvRemoveAds.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Ends BillingHelper's connection before the activity goes.
        billingHelper.endConnection();
        super.onDestroy();
    }
}
