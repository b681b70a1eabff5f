/*
 * Asks the server's promo/discount endpoint for the current discount, tagged with this app's
 * package and its server language. Each request runs on a new thread, and the parsed
 * DiscountResponse or an error text goes to the callback on that same thread.
 */
package com.midanor.samvat.discount;

import android.content.Context;
import android.net.Uri;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.offer.data.DiscountResponse;
import com.midanor.samvat.promotionData.PromotionRepository;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.json.JSONObject;

/**
 * The festival discount of the discount server for this app and language. The answer comes on a
 * background thread.
 */
public class DiscountApi {

    /**
     * One shared instance, created when the class loads; it holds no state.
     */
    private static final DiscountApi instance = new DiscountApi();

    private DiscountApi() {
    }

    public static DiscountApi getInstance() {
        return instance;
    }

    public void fetchDiscount(DiscountCallback callback) {
        Context context = CalendarApplication.getAppContext();
        String url = Uri.parse(context.getString(R.string.base_url) + "promo/discount").buildUpon()
                .appendQueryParameter("package", context.getPackageName())
                .appendQueryParameter("lang", Utility.getLangForServer())
                .build().toString();
        new Thread(() -> {
            DiscountResponse response;
            try {
                // A failed request or a body that is not valid JSON lands in the catch; the
                // failure message is the exception's toString.
                response = new DiscountResponse(new JSONObject(PromotionRepository.httpGet(url)));
            } catch (Exception e) {
                callback.onFailure(String.valueOf(e));
                return;
            }
            // Outside the try, so an exception thrown by onSuccess is not reported as onFailure.
            callback.onSuccess(response);
        }).start();
    }
}
