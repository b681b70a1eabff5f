/*
 * Binds the panchang detail screen: a close icon, a moon image, a title and a details text, each
 * looked up once from the root. No text or listeners are set here.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class ActivityPanchangBinding extends ViewDataBinding {
    public final ImageView ivClose, ivMoon;
    public final TextView tvTitle, tvDetails;

    public ActivityPanchangBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.iv_close);
        ivMoon = root.findViewById(R.id.iv_moon);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDetails = root.findViewById(R.id.tv_details);
    }
}
