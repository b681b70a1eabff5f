/*
 * Binds a dosha page built from fragment_papa_samayam: a loader and two nested PapasyamBinding
 * sections over the first_layout and second_layout views. Filling the sections is done through the
 * nested bindings; this class adds no setters.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.samvat.odiacalander.R;

public class FragmentDoshaBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final PapasyamBinding firstLayout;
    public final PapasyamBinding secondLayout;

    public FragmentDoshaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        // The two nested bindings share this binding's component but each searches only its own
        // included view.
        firstLayout = new PapasyamBinding(bindingComponent, root.findViewById(R.id.first_layout));
        secondLayout = new PapasyamBinding(bindingComponent, root.findViewById(R.id.second_layout));
    }

    public static FragmentDoshaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_papa_samayam, root, attachToRoot);
    }
}
