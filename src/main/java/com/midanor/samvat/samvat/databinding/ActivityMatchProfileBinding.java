/*
 * Binds the match-profile screen's back button, title and FrameLayout container, each looked up
 * once, and holds no data or listeners.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.samvat.odiacalander.R;

public class ActivityMatchProfileBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView title;
    public final FrameLayout container;

    public ActivityMatchProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
        container = root.findViewById(R.id.container);
    }
}
