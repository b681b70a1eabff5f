/*
 * Exposes the two buttons of the force_update_dialog layout, update and exit, as typed Button
 * fields. The static inflate builds the layout unattached, and the caller wires what each button
 * does.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class DialogExitOfferBinding extends ViewDataBinding {
    public final Button updateButton;
    public final Button exitButton;

    public DialogExitOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        updateButton = root.findViewById(R.id.update_button);
        exitButton = root.findViewById(R.id.exit_button);
    }

    /**
     * The layout inflated is force_update_dialog, so any change to that file's button ids affects
     * this binding.
     */
    public static DialogExitOfferBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.force_update_dialog, null, false);
    }
}
