/*
 * Holds three image views of the map screen (a back button, the main map and a secondary map),
 * found by id. It has no setters and no inflate method, so images and the back action are supplied
 * by whoever builds it over an inflated root.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class FragmentMapImageBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView mapImage;
    public final ImageView secondaryMapImage;

    /**
     * Any id missing from the layout leaves the matching field null.
     */
    public FragmentMapImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.back_button);
        mapImage = root.findViewById(R.id.map_image);
        secondaryMapImage = root.findViewById(R.id.secondary_map_image);
    }
}
