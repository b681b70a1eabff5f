package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

/** activity_suggestion: the toolbar (kundali_head); the pager and tabs are found by id. */
public class SuggestionActivityBinding extends ViewDataBinding {
    public final View toolbar;

    public SuggestionActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
