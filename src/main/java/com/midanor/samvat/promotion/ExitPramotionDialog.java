package com.midanor.samvat.promotion;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midanor.samvat.promotionData.AppConstant;
import com.midanor.samvat.promotionData.PromotionRepository;
import com.samvat.odiacalander.R;

/**
 * The exit dialog with a promoted app: constructing it asks the promotion server for the exit
 * placement's app. With one it shows the app, an exit question, Exit (closes the activity) and
 * Cancel; with none, or no answer, it calls failBack so the caller can show its plain exit dialog.
 */
public class ExitPramotionDialog {

    public interface failBack {
        void OnExitPramotionFail();
    }

    public ExitPramotionDialog(Activity activity, failBack callback) {
        PromotionRepository.fetchApps(activity, AppConstant.EXIT_PROMOTION, apps -> {
            if (activity.isFinishing()) {
                return;
            }
            if (apps.isEmpty()) {
                callback.OnExitPramotionFail();
                return;
            }
            AlertDialog dialog = PromotionCard.show(activity, apps.get(0));
            View exit = dialog.findViewById(R.id.promo_exit);
            exit.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.promo_message).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.promo_cancel)).setText(R.string.cancel);
            exit.setOnClickListener(v -> {
                dialog.dismiss();
                activity.finish();
            });
        });
    }
}
