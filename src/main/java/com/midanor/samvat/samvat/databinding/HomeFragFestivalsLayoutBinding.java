/*
 * Looks up only the festival_text view and binds nothing, so its text is written directly by
 * whoever holds this binding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class HomeFragFestivalsLayoutBinding extends ViewDataBinding {
    public final TextView festivalText;

    public HomeFragFestivalsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        festivalText = root.findViewById(R.id.festival_text);
    }
}
