/*
 * Looks up a profile list and a cancel button for a selection dialog. The list's adapter and the
 * button's click listener are both set outside this class.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.odiacalander.R;

/** fragment_profile_selection (ProfileSelectionDialog). */
public class ProfileDialogBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Button cancelButton;

    public ProfileDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    /**
     * Inflates with a null parent and no attaching, so the root comes back loose and its XML
     * layout params are not resolved against any container.
     */
    public static ProfileDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_selection, null, false);
    }
}
