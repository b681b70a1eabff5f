/*
 * Binds the three controls of the optional_update_dialog layout: a close control plus rate and
 * later buttons. The static inflate builds the layout with no parent, and no listeners are set
 * here.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class DialogRateBinding extends ViewDataBinding {
    /**
     * The close control is typed as a TextView, not a Button, so the view with this id in the
     * layout must be a TextView or a subclass of it.
     */
    public final TextView closeButton;
    public final Button rateButton;
    public final Button laterButton;

    public DialogRateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        rateButton = root.findViewById(R.id.rate_button);
        laterButton = root.findViewById(R.id.later_button);
    }

    public static DialogRateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.optional_update_dialog, null, false);
    }
}
