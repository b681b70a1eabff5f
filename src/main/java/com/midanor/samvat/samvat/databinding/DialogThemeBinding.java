package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

/**
 * Binds the theme chooser dialog: three option rows (system, dark and light), each with its own
 * check image, plus a close button. This class sets no visibility and no listeners, so marking the
 * current choice and reacting to taps is up to the caller. The static inflate builds theme_dialog
 * unattached.
 */
public class DialogThemeBinding extends ViewDataBinding {
    /**
     * Each check image pairs with the option row of the same name, e.g. darkCheck belongs to
     * darkOption.
     */
    public final ImageView systemCheck;
    public final ImageView darkCheck;
    public final ImageView lightCheck;
    public final View closeButton;
    public final View darkOption;
    public final View lightOption;
    public final View systemOption;

    public DialogThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        systemCheck = root.findViewById(R.id.system_check);
        darkCheck = root.findViewById(R.id.dark_check);
        lightCheck = root.findViewById(R.id.light_check);
        closeButton = root.findViewById(R.id.close_button);
        darkOption = root.findViewById(R.id.dark_option);
        lightOption = root.findViewById(R.id.light_option);
        systemOption = root.findViewById(R.id.system_option);
    }

    public static DialogThemeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.theme_dialog, null, false);
    }
}
