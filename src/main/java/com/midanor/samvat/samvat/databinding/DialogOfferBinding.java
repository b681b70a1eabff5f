/*
 * Binds the offer dialog from the offer_dailog layout: the buy and quit buttons, an image, and
 * title, description, start-date and end-date texts. No method here fills these views, so the
 * caller sets the image and texts and wires both buttons after the static inflate builds the
 * unattached layout.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class DialogOfferBinding extends ViewDataBinding {
    public final Button buyButton;
    public final Button quitButton;
    public final ImageView offerImage;
    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * The start and end dates are plain text views, so any date formatting happens before the text
     * is set.
     */
    public final TextView startDateText;
    public final TextView endDateText;

    public DialogOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        buyButton = root.findViewById(R.id.buy_button);
        quitButton = root.findViewById(R.id.quit_button);
        offerImage = root.findViewById(R.id.offer_image);
        titleText = root.findViewById(R.id.title_text);
        descriptionText = root.findViewById(R.id.description_text);
        startDateText = root.findViewById(R.id.start_date_text);
        endDateText = root.findViewById(R.id.end_date_text);
    }

    /**
     * The layout name is spelled offer_dailog and must match the resource file exactly.
     */
    public static DialogOfferBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.offer_dailog, null, false);
    }
}
