/*
 * Looks up a rating bar and two buttons, submit and later, as plain Views. Reading the rating and
 * handling both clicks is done by whoever holds this binding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.RatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class Rate5LayoutBinding extends ViewDataBinding {
    public final RatingBar ratingBar;
    public final View submitButton;
    public final View laterButton;

    public Rate5LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ratingBar = root.findViewById(R.id.rating_bar);
        submitButton = root.findViewById(R.id.submit_button);
        laterButton = root.findViewById(R.id.later_button);
    }
}
