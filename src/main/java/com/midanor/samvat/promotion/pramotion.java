package com.midanor.samvat.promotion;

import android.app.Activity;

import com.midanor.samvat.promotionData.AppConstant;
import com.midanor.samvat.promotionData.PromotionRepository;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;

import java.util.Calendar;

/**
 * The promotion popup: constructing it asks the promotion server for the popup's app and shows it.
 * The day it shows is stored, so the promotion date is valid for the rest of that day.
 */
public class pramotion {

    public pramotion(Activity activity) {
        PromotionRepository.fetchApps(activity, AppConstant.POPUP_PROMOTION, apps -> {
            if (apps.isEmpty() || activity.isFinishing()) {
                return;
            }
            PromotionCard.show(activity, apps.get(0));
            PreferenceUtills.getInstance(activity).setPramotionDate(Utility.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
        });
    }
}
