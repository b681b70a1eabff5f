/*
 * Binds the language selection screen, exposing its back icon and the ListView of languages. It
 * holds no data or listeners, so filling the list and handling taps happen wherever the binding is
 * used.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

/** Binding of activity_language_selection (LanguageSelectionActivity). */
public class ActivityLanguageSelectionBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ListView lvLanguages;

    public ActivityLanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        lvLanguages = root.findViewById(R.id.lv_languages);
    }
}
