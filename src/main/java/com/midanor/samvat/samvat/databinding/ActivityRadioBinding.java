/*
 * Binds the radio screen: a MaterialToolbar, the station RecyclerView and an included player
 * section that gets its own PlayerViewBinding.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.samvat.odiacalander.R;

public class ActivityRadioBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView rvRadio;
    public final PlayerViewBinding playerView;

    public ActivityRadioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        rvRadio = root.findViewById(R.id.rvRadio);
        // The player binding is built on the view found by the playerView id, so its lookups stay
        // inside that subtree while sharing this binding's component.
        playerView = new PlayerViewBinding(bindingComponent, root.findViewById(R.id.playerView));
    }
}
