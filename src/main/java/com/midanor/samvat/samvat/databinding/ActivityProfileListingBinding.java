/*
 * Binds the saved-profiles screen: a toolbar, an empty-state text, the RecyclerView of profiles
 * and an add button.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.odiacalander.R;

/** activity_profile_listing: the saved profiles. */
public class ActivityProfileListingBinding extends ViewDataBinding {
    public final View toolbar;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final Button addProfile;

    /**
     * Only looks the views up, and each field is null if its id is absent. Switching between
     * emptyView and recyclerView and wiring addProfile are left to whoever holds the binding.
     */
    public ActivityProfileListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        addProfile = root.findViewById(R.id.add_profile);
    }
}
