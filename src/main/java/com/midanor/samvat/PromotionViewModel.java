/*
 * Gathers the calendar screen's stored and remote data behind one ViewModel. Calendar data, emojis
 * and the day grid come straight from the CalendarDataManager singleton. Promotion, banner and
 * discount results arrive by callback and are pushed into LiveData fields for the screen to
 * observe. Promotion data comes back through onPromotionLoaded, which this class implements as the
 * manager's PromotionListener.
 */
package com.midanor.samvat;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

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

public class PromotionViewModel extends ViewModel
        implements CalendarDataManager.PromotionListener {
    /**
     * discountData and bannerData are filled by postValue from callbacks, which is allowed from
     * any thread; observers see only the latest value.
     */
    public MutableLiveData<DiscountResponse> discountData =
            new MutableLiveData<>();
    private MutableLiveData<AppPromotionData> promotionData = new MutableLiveData<>();
    public MutableLiveData<List<BannerData>> bannerData = new MutableLiveData<>();

    @Override
    public void onPromotionLoaded(AppPromotionData data) {

        // setValue requires the main thread, so the manager has to call this listener there.
        promotionData.setValue(data);
    }

    public void loadCalendarData(Context context,
                                 int year,
                                 int month,
                                 int todayDate,
                                 int todayYear) {
        CalendarDataManager.getInstance()
                .loadCalendarData(context, year, month, todayDate, todayYear);
    }

    public void addEmoji(Context context, EmojiBean bean) {

        CalendarDataManager.getInstance()
                .saveEmoji(context,
                        bean);

    }

    public void deleteEmoji(Context context, int day, int month, int year, int emoji) {
        CalendarDataManager.getInstance().deleteEmoji(context, day, month, year, emoji);
    }

    public void loadBanners(Context context, String page,String position) {
        DebugLog.d("TAG", "req for banner api");

        BannerRepository bannerRepository=BannerRepository.getInstance();

        // A failure is only logged, and bannerData keeps its previous value.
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

                        bannerData.postValue(response);
                    }
                });
    }

    /**
     * Returns the manager's emoji list for the month directly, not through LiveData.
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
     * Each call asks the manager for promotion data again but returns the same LiveData, so
     * repeated calls keep existing observers.
     */
    MutableLiveData<AppPromotionData> getPromotionData() {

        CalendarDataManager.getInstance()
                .fetchPromotionData(this);

        return promotionData;
    }

    public void loadDiscount(Context context) {
        DiscountApi.getInstance()
                .fetchDiscount(new DiscountCallback() {

                    @Override
                    public void onSuccess(DiscountResponse response) {
                        discountData.postValue(response);

                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure is only logged, and discountData is left unchanged.
                        DebugLog.e("discountApi", message);
                    }
                });

    }

    /**
     * Performs the same grid lookup as CalendarGridProvider.getCalendarDays.
     */
    public ArrayList<CalendarDay> getMonthDays(Calendar calendar) {
        return CalendarDataManager.getInstance()
                .requsetCalendarGrid(calendar);

    }
}
