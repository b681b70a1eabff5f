/*
 * Sells a birth-chart PDF as a one-time in-app product and sends the buyer on to the download
 * screen. onCreate binds the layout and skips ahead when preferences already record a purchase and
 * the device is online. It then builds the BillingHelper and the purchase and acknowledge
 * listeners. Tapping the get-PDF button checks storage permission and connectivity, queries the
 * product, launches the purchase flow, stores the purchase flag, acknowledges the first purchase
 * and then opens the download screen. While work is pending, the progress bar replaces the get-PDF
 * button, and each failure path swaps them back.
 */
package com.midanor.samvat.samvat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.ClickHandler;
import com.midanor.samvat.analytics.Analytics;
import com.midanor.samvat.billing.AcknowledgeListener;
import com.midanor.samvat.billing.BillingHelper;
import com.midanor.samvat.billing.BillingListener;
import com.midanor.samvat.billing.PurchaseListener;
import com.midanor.samvat.birth_chart_buy.BirthChartDownloadActivity;
import com.midanor.samvat.birth_chart_buy.SampleActivity;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.samvat.databinding.BirthPdfBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.List;

/**
 * BillingListener receives connection-level billing errors. ClickHandler is the data-binding click
 * target set in onCreate.
 */
public final class BirthPDFPre extends AppCompatActivity implements BillingListener,ClickHandler {

    /**
     * Both listeners are created in initListeners and cleared in onDestroy.
     */
    private PurchaseListener purchaseListener;
    private BillingHelper billingHelper;
    private AcknowledgeListener acknowledgeListener;
    /**
     * Set to the list reported by a successful purchase.
     */
    public List<Purchase> purchases;
    private BirthPdfBinding binding;
    private Analytics analytics;

    public BirthPDFPre() {
    }

    /**
     * The purchase listener drives the chain from product query to purchase launch, then recording
     * the purchase, then acknowledgement. The acknowledge listener decides where the user goes
     * afterwards.
     */
    private final void initListeners() {
        PurchaseListener purchaseListener = new PurchaseListener() {
            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
                // The flag is stored before acknowledgement, so checkExistingPurchase skips this
                // screen on a later launch even if acknowledgement never completes.
                PreferenceUtills.getInstance(BirthPDFPre.this).setPdfBuyPurchase(true);
                BirthPdfBinding binding = BirthPDFPre.getBinding(BirthPDFPre.this);
                binding.progressBar.setVisibility(View.GONE);
                BirthPdfBinding binding1 = BirthPDFPre.getBinding(BirthPDFPre.this);
                binding1.tvGetPdf.setVisibility(View.VISIBLE);
                if (purchases != null) {
                    // Only the first purchase in the list is acknowledged, through
                    // forwardAcknowledge, which acts only when online.
                    Purchase purchase = purchases.get(0);
                    if (purchase != null) {
                        BirthPDFPre.forwardAcknowledge(BirthPDFPre.this, purchase);
                    }
                }
                if (purchases != null) {
                    BirthPDFPre.this.setPurchases(purchases);
                }

            }

            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {
                if(billingResult!=null){
                    if(billingResult.getResponseCode()==7){
                        BirthPdfBinding binding = BirthPDFPre.getBinding(BirthPDFPre.this);
                        binding.progressBar.setVisibility(View.GONE);
                        BirthPdfBinding binding1 = BirthPDFPre.getBinding(BirthPDFPre.this);
                        binding1.tvGetPdf.setVisibility(View.VISIBLE);
                        Analytics analytics=BirthPDFPre.this.getAnalytics();
                        if(analytics!=null)
                            analytics.logEvent(0,"pdf_payement_cancel");
                        Toast.makeText(BirthPDFPre.this.getApplicationContext(), BirthPDFPre.this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }else {
                        BirthPdfBinding binding = BirthPDFPre.getBinding(BirthPDFPre.this);
                        binding.progressBar.setVisibility(View.GONE);
                        BirthPdfBinding binding1 = BirthPDFPre.getBinding(BirthPDFPre.this);
                        binding1.tvGetPdf.setVisibility(View.VISIBLE);
                        Analytics analytics=BirthPDFPre.this.getAnalytics();
                        if(analytics!=null)
                            analytics.logEvent(0,"pdf_payement_cancel");
                    }
                }

            }

            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                BillingHelper billingHelper=BirthPDFPre.this.getBillingHelper();
                if(billingHelper!=null)
                    billingHelper.launchPurchaseFlow(BirthPDFPre.this,skuDetailsList==null?null:skuDetailsList.get(0),this);

            }
        };
        this.purchaseListener = purchaseListener;
        AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
            @Override
            public void acknowledge_fail() {
                BirthPdfBinding binding = BirthPDFPre.getBinding(BirthPDFPre.this);
                binding.progressBar.setVisibility(View.GONE);
                BirthPdfBinding binding1 = BirthPDFPre.getBinding(BirthPDFPre.this);
                binding1.tvGetPdf.setVisibility(View.VISIBLE);
                if (Utility.isOnline(BirthPDFPre.this)) {
                    Intent intent = new Intent(BirthPDFPre.this, BirthChartDownloadActivity.class);
                    BirthPDFPre.this.startActivity(intent);
                    BirthPDFPre.this.finish();

                } else {
                    Activity activity=BirthPDFPre.this;
                    Toast.makeText(activity, activity.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
                if (Utility.isOnline(BirthPDFPre.this)) {
                    Intent intent = new Intent(BirthPDFPre.this, BirthChartDownloadActivity.class);
                    BirthPDFPre.this.startActivity(intent);
                    BirthPDFPre.this.finish();
                } else {
                    Activity activity=BirthPDFPre.this;
                    Toast.makeText(activity, activity.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
            }
        };
        this.acknowledgeListener = acknowledgeListener;
    }

    /**
     * finish() does not return from onCreate, so the billing helper and listeners are still
     * created after this call.
     */
    private final void checkExistingPurchase() {
        Boolean bool = PreferenceUtills.getInstance(this).getPdfBuyPurchase();
        if (bool && Utility.isOnline(this)) {
            startActivity(new Intent(this, BirthChartDownloadActivity.class));
            finish();
        }
    }

    /**
     * The helper must exist before any purchase step and before onDestroy, which ends its
     * connection.
     */
    private final void initBillingHelper() {
        KundaliProfile defaultProfile = new KundaliProfile();
        setProfile(defaultProfile);

        this.billingHelper = new BillingHelper(this);
    }




    /**
     * The tap is logged first, then the sample screen opens only when online.
     */
    private final void onSampleClick() {
        if(analytics!=null)
            analytics.logEvent(0,"pdf_sample_click");
        if (Utility.isOnline(this)) {
            startActivity(new Intent(this, SampleActivity.class));
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * When online, the helper acknowledges the purchase and reports to acknowledgeListener. When
     * offline, the button is restored and the purchase stays unacknowledged here, though the
     * stored flag still lets a later launch skip ahead.
     */
    private final void acknowledge(Purchase purchase) {
        if (Utility.isOnline(this)) {
            BillingHelper billingHelperLocal = this.billingHelper;
            billingHelperLocal.acknowledgePurchase(purchase, this.acknowledgeListener);
        } else {
            BirthPdfBinding birthBinding = this.binding;
            birthBinding.progressBar.setVisibility(View.GONE);
            BirthPdfBinding birthBinding1 = this.binding;
            birthBinding1.tvGetPdf.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The progress bar shows before any check. A successful query returns early and leaves the
     * button hidden until a listener restores it. Both failing branches hide the progress bar and
     * fall through to the shared line that shows the button again.
     */
    private final void startPurchaseFlow() {
        BirthPdfBinding birthBinding = this.binding;
        birthBinding.progressBar.setVisibility(View.VISIBLE);
        BirthPdfBinding birthBinding1 = this.binding;
        birthBinding1.tvGetPdf.setVisibility(View.GONE);
        // A false result means the permission dialog was raised. onRequestPermissionsResult
        // restarts this flow once the permission is granted.
        if (checkStoragePermission()) {
            if (Utility.isOnline(getApplicationContext())) {
                Analytics analytics=this.analytics;
                if(analytics!=null)
                    analytics.logEvent(0,"pdf_home_profile_created");
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(getString(R.string.birth_pdf_key));
                BillingHelper billingHelperLocal = this.billingHelper;
                // "inapp" selects one-time products in Play Billing. The product id comes from the
                // birth_pdf_key string resource.
                billingHelperLocal.querySkuDetails("inapp", this.purchaseListener, this, arrayList);
                return;
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                BirthPdfBinding birthBinding2 = this.binding;
                birthBinding2.progressBar.setVisibility(View.GONE);
                // Reassigned so the shared line below restores the button for this branch too.
                birthBinding = this.binding;
            }
        } else {
            BirthPdfBinding birthBinding2 = this.binding;
            birthBinding2.progressBar.setVisibility(View.GONE);
            birthBinding = this.binding;
        }
        birthBinding.tvGetPdf.setVisibility(View.VISIBLE);
    }


    private final void showSnackbar(String message) {
        // A value of 500 is taken as a custom duration in milliseconds.
        Snackbar.make(binding.getRoot(), message, 500).show();
    }


    private final void animateButtons() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        binding.tvGetPdf.startAnimation(fadeIn);
        binding.tvGetPdf.startAnimation(fadeOut);
        fadeIn.setDuration(100);
        fadeOut.setDuration(200);
        // fadeOut starts at 0 + 100 + 100 = 200 ms. The restrictDuration(1000) calls cap each
        // animation at one second, which 100 and 200 ms already meet.
        fadeOut.setStartOffset(fadeIn.getStartOffset() + 100 + 100);
        fadeIn.restrictDuration(1000);
        fadeOut.restrictDuration(1000);
    }

    @Override
    public void BillingError(String errorCode, String errorMessage) {
        BirthPdfBinding birthBinding = this.binding;
        birthBinding.progressBar.setVisibility(View.GONE);
        BirthPdfBinding birthBinding1 = this.binding;
        birthBinding1.tvGetPdf.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();

    }


    /**
     * The request code 1 must match the check in onRequestPermissionsResult. Below Android 6 and
     * from Android 10 on, this always returns true.
     */
    public final boolean checkStoragePermission() {
        int sdkVersion=Build.VERSION.SDK_INT;
        // Only up to Android 9 is the permission needed (and grantable) for the app's own files
        if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion < Build.VERSION_CODES.Q && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            Log.v("PERMISSIONS", "Permission is revoked");
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        Log.v("PERMISSIONS", "Permission is granted");
        return true;
    }

    public final Analytics getAnalytics() {
        return this.analytics;
    }

    public final BillingHelper getBillingHelper() {
        return this.billingHelper;
    }

    public final void setPurchases(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public final void setProfile(KundaliProfile profile) {
    }

    @Override
    public void onBillingServiceDisconnected(String message) {
        BirthPdfBinding birthBinding = this.binding;
        birthBinding.progressBar.setVisibility(View.GONE);
        BirthPdfBinding birthBinding1 = this.binding;
        birthBinding1.tvGetPdf.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // Taps on the profile inputs and the date field show a purchase error and flash the button
        if ((id == null || id != R.id.gender_group)
                && (id == null || id != R.id.language_spinner)
                && (id == null || id != R.id.cs_spinner)
                && (id == null || id != R.id.txt_name)
                && (id == null || id != R.id.tv_ed_birthplace)
                && (id == null || id != R.id.tv_ed_time)) {
            if (id != null && id == R.id.tv_getPdf) {
                startPurchaseFlow();
                return;
            }
            if (id != null && id == R.id.btn_sample) {
                onSampleClick();
                return;
            }
            if (id == null || id != R.id.tv_ed_date) {
                if (id == null || id != R.id.iv_exit) {
                    return;
                }
                onBackPressed();
                return;
            }
        }
        showSnackbar(getString(R.string.purchase_error));
        animateButtons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set first, because every other step and callback reads it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_birth_pdfpre);
        this.analytics = new Analytics(this);
        // Reading the stored purchase first lets a returning buyer leave at once.
        checkExistingPurchase();
        initBillingHelper();
        initListeners();

        // This connects the layout's click attributes to onClick.
        binding.setClickHandler(this);
    }

    @Override
    protected void onDestroy() {
        BillingHelper billingHelperLocal = this.billingHelper;
        billingHelperLocal.endConnection();
        this.purchaseListener = null;
        this.acknowledgeListener = null;
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!(grantResults.length==0)) {
            if (requestCode != 1) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0]);
                startPurchaseFlow();
            }
        }
    }

    /**
     * Static bridges let the anonymous listeners reach this activity's private acknowledge step
     * and binding.
     */
    public static final void forwardAcknowledge(BirthPDFPre activity, Purchase purchase) {
        activity.acknowledge(purchase);
    }

    public static final BirthPdfBinding getBinding(BirthPDFPre activity) {
        return activity.binding;
    }

}
