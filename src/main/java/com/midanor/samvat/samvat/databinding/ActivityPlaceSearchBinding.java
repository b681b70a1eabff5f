/*
 * Holds the place-search screen's views: the query field, the search button, a loader layout and
 * the ListView of matching places.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

/** activity_place_search: the search field and the matching places. */
public class ActivityPlaceSearchBinding extends ViewDataBinding {
    public final View toolbar;
    public final EditText placeInput;
    public final Button searchButton;
    public final LinearLayout loader;
    public final ListView placeList;

    /**
     * Lookups happen once, and each field is null if its id is absent from root. No listeners or
     * adapter are set here, so the search button and list are wired by the code that uses the
     * binding.
     */
    public ActivityPlaceSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        placeInput = root.findViewById(R.id.place_input);
        searchButton = root.findViewById(R.id.search_button);
        loader = root.findViewById(R.id.loader);
        placeList = root.findViewById(R.id.place_list);
    }
}
