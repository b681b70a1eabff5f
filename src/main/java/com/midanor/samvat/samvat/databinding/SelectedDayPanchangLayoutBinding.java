/*
 * Holds the views of the selected-day panchang card, all found by id once in the constructor. A
 * tap on the panchang button is forwarded to the view with id ly_panchang.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class SelectedDayPanchangLayoutBinding extends ViewDataBinding {
    public final View panchangCard;
    public final TextView dayText;
    public final TextView monthText;
    public final TextView yearText;
    public final TextView sunriseText;
    public final TextView sunsetText;
    public final TextView moonriseText;
    public final TextView moonsetText;
    public final TextView chandramasaText;
    public final TextView tithiText;
    public final TextView pakshaText;
    public final TextView shakaSamvatText;
    public final ImageView panchangIcon;
    public final View panchangButton;

    public SelectedDayPanchangLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every id must exist under root. panchangButton matters most, because the constructor
        // calls a method on it at once.
        panchangCard = root.findViewById(R.id.panchang_card);
        dayText = root.findViewById(R.id.day_text);
        monthText = root.findViewById(R.id.month_text);
        yearText = root.findViewById(R.id.year_text);
        sunriseText = root.findViewById(R.id.sunrise_text);
        sunsetText = root.findViewById(R.id.sunset_text);
        moonriseText = root.findViewById(R.id.moonrise_text);
        moonsetText = root.findViewById(R.id.moonset_text);
        chandramasaText = root.findViewById(R.id.chandramasa_text);
        tithiText = root.findViewById(R.id.tithi_text);
        pakshaText = root.findViewById(R.id.paksha_text);
        shakaSamvatText = root.findViewById(R.id.shaka_samvat_text);
        panchangIcon = root.findViewById(R.id.panchang_icon);
        panchangButton = root.findViewById(R.id.panchang_button);
        // The button has no action of its own. It calls performClick on ly_panchang, so that
        // view's click listener runs. The lookup happens at each tap, so ly_panchang must be
        // present under the same root by then.
        panchangButton.setOnClickListener(v -> root.findViewById(R.id.ly_panchang).performClick());
    }
}
