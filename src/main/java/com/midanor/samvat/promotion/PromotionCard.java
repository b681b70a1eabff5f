/*
 * Builds, shows and returns the promotion dialog shared by the popup and exit flows, filled from
 * one AppPromotionData. Returning the dialog lets a caller reveal extra views and attach more
 * listeners after it is on screen.
 */
package com.midanor.samvat.promotion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.midanor.samvat.DebugLog;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.samvat.odiacalander.R;

/**
 * The promotion dialog both popups share: the promoted app's icon, title, description and an Install
 * button that opens its store page.
 */
final class PromotionCard {

    private PromotionCard() {
    }

    static AlertDialog show(Activity activity, AppPromotionData app) {
        View view = activity.getLayoutInflater().inflate(R.layout.promotion_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.promo_title)).setText(app.getTitle());
        ((TextView) view.findViewById(R.id.promo_description)).setText(app.getDescription());
        Glide.with(activity).load(app.getIconURL()).into((ImageView) view.findViewById(R.id.promo_icon));
        view.findViewById(R.id.promo_install).setOnClickListener(v -> {
            dialog.dismiss();
            try {
                // The store link is appURL with bundleId appended directly, with nothing between
                // them, so appURL must already end with whatever the link needs before the id.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppURL() + app.getBundleId())));
            } catch (ActivityNotFoundException e) {
                // With no app to open the link, the error is only logged; the dialog has already
                // been dismissed by then.
                DebugLog.e("promotion", e.toString());
            }
        });
        view.findViewById(R.id.promo_cancel).setOnClickListener(v -> dialog.dismiss());
        // The dialog is shown before it is returned, and callers look up its views through it
        // afterwards.
        dialog.show();
        return dialog;
    }
}
