/*
 * Binds the ad-free screen's back icon, remove-ads text and progress bar, and lets one
 * ClickHandler serve both clickable views.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

public class ActivityAdFreeBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvRemoveAds;
    public final ProgressBar progressBar;

    public ActivityAdFreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvRemoveAds = root.findViewById(R.id.tv_remove_ads);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Both views forward to the same onClick, so the handler has to tell them apart by the View it
     * receives. The progress bar gets no listener, and calling this again replaces both listeners.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        ivBack.setOnClickListener(clickHandler::onClick);
        tvRemoveAds.setOnClickListener(clickHandler::onClick);
    }
}
