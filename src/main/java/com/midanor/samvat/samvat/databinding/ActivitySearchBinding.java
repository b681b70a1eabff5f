/*
 * Binds the search screen: the back icon, the query EditText, an empty-result text and the results
 * ListView.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

/** Binding of activity_search (SearchActivity). */
public class ActivitySearchBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView tvEmpty;
    public final ListView lvResults;

    /**
     * No text watcher, adapter or listener is attached here. Filtering, and toggling tvEmpty
     * against lvResults, are done by the code using the binding.
     */
    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        etSearch = root.findViewById(R.id.et_search);
        tvEmpty = root.findViewById(R.id.tv_empty);
        lvResults = root.findViewById(R.id.lv_results);
    }
}
