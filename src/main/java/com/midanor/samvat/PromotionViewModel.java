package com.midanor.samvat;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o;

import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.banner.BannerRepository;
import com.midanor.samvat.banner.Result;
import com.midanor.samvat.discount.DiscountApi;
import com.midanor.samvat.discount.DiscountCallback;
import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.offer.data.DiscountResponse;
import com.midanor.samvat.promotionData.AppPromotionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Thin layer over CalendarDataManager and the banner and discount APIs; results arrive through the
 * public holders below.
 */
public class PromotionViewModel extends ViewModel
        implements CalendarDataManager.PromotionListener {
    public o<DiscountResponse> discountData =
            new o<>();
    private o<AppPromotionData> promotionData = new o<>();
    public o<List<BannerData>> bannerData = new o<>();

    /**
     * Called back by CalendarDataManager after fetchPromotionData(this).
     */
    @Override
    public void onPromotionLoaded(AppPromotionData data) {

        promotionData.l(data);
    }

    public void loadCalendarData(Context context,
                                 int year,
                                 int month,
                                 int todayDate,
                                 int todayYear) {
        CalendarDataManager.getInstance()
                .loadCalendarData(context, year, month, todayDate, todayYear);
    }

    public void saveEmoji(Context context, EmojiBean bean) {

        CalendarDataManager.getInstance()
                .saveEmoji(context,
                        bean);

    }

    /**
     * Failures are only logged, so bannerData keeps its previous value.
     */
    public void loadBanners(Context context, String page,String position) {
        DebugLog.d("TAG", "req for banner api");

        BannerRepository bannerRepository=BannerRepository.getInstance();

        bannerRepository.fetchBannerData(context,page,
                "YOUR_BANNER_API_TOKEN",
                position, new Result() {
                    @Override
                    public void onFailure(String message) {

                        DebugLog.d("TAG", message);
                    }

                    @Override
                    public void onSuccess(List<BannerData> response) {
                        DebugLog.d("TAG", "res from banner api");

                        bannerData.j(response);
                    }
                });
    }

    /**
     * Returns what the data manager gives for that month and year; the order is month, then year.
     */
    public List<EmojiBean> getEmojis(Context context,
                                     int month,
                                     int year) {
       return CalendarDataManager.getInstance()
                .getEmojis(context,
                        month,
                        year);
    }


    /**
     * Each call starts a new fetch and returns the same holder, which is filled later through
     * onPromotionLoaded.
     */
    o<AppPromotionData> getPromotionData() {

        CalendarDataManager.getInstance()
                .fetchPromotionData(this);

        return promotionData;
    }

    /**
     * Failures are only logged, so discountData keeps its last value and observers get nothing
     * new.
     */
    public void loadDiscount(Context context) {
        DiscountApi.getInstance()
                .fetchDiscount(new DiscountCallback() {

                    @Override
                    public void onSuccess(DiscountResponse response) {
                        discountData.j(response);

                    }

                    @Override
                    public void onFailure(String message) {
                        DebugLog.e("discountApi", message);
                    }
                });

    }

    /**
     * Same grid as CalendarGridProvider.getCalendarGrid, taken from the CalendarDataManager
     * singleton.
     */
    public ArrayList<CalendarDay> getCalendarDays(Calendar calendar) {
        return CalendarDataManager.getInstance()
                .requsetCalendarGrid(calendar);

    }
}
