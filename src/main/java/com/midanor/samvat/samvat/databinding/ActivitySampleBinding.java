/*
 * Binds the sample preview screen: an exit icon and the sample ImageView, both looked up once with
 * no listeners set here.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class ActivitySampleBinding extends ViewDataBinding {
    public final ImageView ivExit;
    public final ImageView ivSample;

    public ActivitySampleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivExit = root.findViewById(R.id.iv_exit);
        ivSample = root.findViewById(R.id.iv_sample);
    }
}
