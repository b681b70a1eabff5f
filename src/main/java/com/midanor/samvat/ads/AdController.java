/*
 * Decides whether and where to show banner ads for an activity, and sends rewarded and full-screen
 * ad requests to the Google or Facebook provider by network string. On first launch, loadBanner
 * asks the billing helper for in-app purchases. onPurchasesQueried records any "ads.remove"
 * purchase in AdPreferences, clears the first-launch flag and calls loadBanner again, which then
 * takes the non-first-launch branch. Banner failures come back through onBannerFailed, which
 * retries with the network name the provider reports.
 */
package com.midanor.samvat.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.billing.BillingHelper;
import com.midanor.samvat.billing.BillingListener;
import com.midanor.samvat.billing.BillingListener2;
import com.midanor.samvat.utills.Utility;
import com.google.android.gms.ads.AdView;
import com.samvat.odiacalander.R;

import java.util.List;

public class AdController implements BannerListener,BillingListener2,BillingListener {

    private Activity activity;
    public static String adNetwork = "Google";
    /**
     * The network loadBanner always starts with, and the one onBannerFailed will not retry with.
     */
    private static String defaultNetwork = "Google";


    public AdController(Activity activity) {
        this.activity = activity;

    }

    private void queryInAppPurchases() {
        BillingHelper billingHelper = new BillingHelper(activity);
        // This instance is passed as both billing listeners, so results arrive in
        // onPurchasesQueried and errors in BillingError or onBillingServiceDisconnected.
        billingHelper.queryPurchases(BillingClient.SkuType.INAPP, this,this);
    }

    @Override
    public void BillingError(String number, String Messsage) {
        // Billing errors reach the user only as a short toast showing the message text.
        Toast.makeText(CalendarApplication.getAppContext(), Messsage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingServiceDisconnected(String e) {
        Toast.makeText(CalendarApplication.getAppContext(), e, Toast.LENGTH_SHORT).show();
    }

    public static void showRewardAd(Activity ac, String network, RewardListener rewardListener, final int requestcode) {
        // A network other than "Google" or "Fb" matches no case, so no ad is requested and the
        // reward listener is never called.
        switch (network) {
            case "Google":
                AdProviders.showGoogleRewarded(ac, rewardListener,requestcode);
                break;
            case "Fb":
                AdProviders.showFacebookRewarded(ac, rewardListener,requestcode);
                break;
        }

    }
 @Override
    public void onPurchasesQueried(String itemType, List<Purchase> purchasesList) {
        // A null or empty list skips the purchase scan but still clears the first-launch flag
        // below.
        if (purchasesList != null && purchasesList.size() > 0) {
            Log.e("in", "in service e eeee");
            mPurchases(purchasesList);
        }
        // Clearing the flag before calling loadBanner makes that call take the non-first-launch
        // branch; otherwise it would query purchases again and return here in a loop.
        AdPreferences.getInstance(activity).setFirstLaunch(false);
        if (!AdPreferences.getInstance(activity).isAdFree()) {
            Log.e("Ad support","not removed ad");
            loadBanner();
        }

     }

    /**
     * Marks the app ad-free when any purchase lists the "ads.remove" SKU; this method only ever
     * sets the flag to true, never back to false.
     */
    private void mPurchases(List<Purchase> pList) {
        if (pList != null && pList.size() > 0) {
            for (Purchase purchase : pList) {
                if (purchase.getSkus().contains("ads.remove")) {
                    Log.e("Ad support","ads removed");
                    AdPreferences.getInstance(activity).setAdFree(true);
                    AdPreferences.getInstance(activity).setFirstLaunch(false);
                    AdPreferences.getInstance(activity).setAdType("buy");
                }
            }
        }
    }

    /**
     * Hides both the Google AdView and the container used for Facebook banners; either view may be
     * missing from the layout, hence the null checks.
     */
    static void hideAds(Activity activity) {

        AdView adView = activity.findViewById(R.id.add_view);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    public static void showFullAd(Activity ac, String network, FullAdListener adListener) {
        switch (network) {
            case "Google":
                AdProviders.showGoogleInterstitial(ac, adListener);
                break;

            case "Fb":
              AdProviders.showFacebookInterstitial(ac, adListener);
                break;

        }
    }




    /**
     * Reached from loadBanner with the default network and from onBannerFailed with the fallback
     * network.
     */
    private static void showBannerAd(Activity ac, String network, BannerListener listener) {
        switch (network) {
            case "Google":
                AdProviders.showGoogleBanner(ac, listener);
                break;
            case "Fb":
                AdProviders.showFacebookBanner(ac, listener);
                break;
        }
    }

    @Override
    public void onBannerFailed(String network) {
        // The online and ad-free state is checked again, since either may have changed since the
        // first request.
        if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {
            // The fallback name comes from the provider's failure callback; if it equals the
            // default network, no retry happens, so a failing default banner cannot keep
            // re-requesting itself.
            if (!defaultNetwork.equals(network)) {
                showBannerAd(activity, network, this);
            }
        }
    }



    public void loadBanner(){
        Log.e("Ad support","banner ad");
        // isFirstLaunch defaults to true, so on a fresh install purchases are queried before any
        // banner is shown; while offline, nothing is shown or hidden and the flag stays set.
        if (AdPreferences.getInstance(activity).isFirstLaunch()) {
            if (Utility.isOnline(activity)) {
                queryInAppPurchases();
            }
        } else {
            if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {
                showBannerAd(activity, defaultNetwork, this);
            }
            else {
                // Being offline or ad-free both end here, collapsing the whole banner area.
                hideAds(activity);
            }
        }


    }




}
