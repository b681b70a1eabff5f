/*
 * Binds the pro-purchase screen's back button, purchase text and restore text, and routes taps on
 * all three to one ClickHandler.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

public class ActivityProPurchaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView tvPurchase;
    public final TextView tvRestore;

    public ActivityProPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        tvPurchase = root.findViewById(R.id.tv_purchase);
        tvRestore = root.findViewById(R.id.tv_restore);
    }

    /**
     * All three views share the handler's onClick, so it has to distinguish them by the View
     * passed in. Calling this again replaces all three listeners.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        backButton.setOnClickListener(clickHandler::onClick);
        tvPurchase.setOnClickListener(clickHandler::onClick);
        tvRestore.setOnClickListener(clickHandler::onClick);
    }
}
