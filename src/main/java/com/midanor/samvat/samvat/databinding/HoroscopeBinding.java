/*
 * Binds the horoscope screen: two spinners select the type and the sign, and the send icon is the
 * only view wired to a click handler. Results go into six text views, with a progress bar, a
 * message text and a layout_content container alongside. All texts and visibilities are set from
 * outside; this binding only looks the views up.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

/** Binding of fragment_horoscope (HoroscopeFragment). */
public class HoroscopeBinding extends ViewDataBinding {
    public final Spinner spHoroType;
    public final Spinner spRashi;
    public final ImageView ivSend;
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    public final View layoutContent;
    public final TextView tvDescription;
    public final TextView tvMonetaryGains;
    public final TextView tvLoveLife;
    public final TextView tvHealth;
    public final TextView tvLuckyNumber;
    public final TextView tvLuckyColour;
    private ClickHandler clickHandler;

    public HoroscopeBinding(DataBindingComponent bindingComponent, View root) {
        // With 0 observable fields, changing a view here never triggers an automatic rebind.
        super(bindingComponent, root, 0);
        spHoroType = root.findViewById(R.id.sp_horoType);
        spRashi = root.findViewById(R.id.sp_rashi);
        ivSend = root.findViewById(R.id.iv_send);
        progressBar = root.findViewById(R.id.progress_bar);
        tvMessage = root.findViewById(R.id.tv_message);
        layoutContent = root.findViewById(R.id.layout_content);
        tvDescription = root.findViewById(R.id.tv_description);
        tvMonetaryGains = root.findViewById(R.id.tv_monetary_gains);
        tvLoveLife = root.findViewById(R.id.tv_love_life);
        tvHealth = root.findViewById(R.id.tv_health);
        tvLuckyNumber = root.findViewById(R.id.tv_lucky_number);
        tvLuckyColour = root.findViewById(R.id.tv_lucky_colour);
    }

    /**
     * Passing null detaches the send icon's listener. A non-null handler receives the tapped send
     * icon in onClick, so one handler can tell this view apart by the view it gets.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        ivSend.setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
    }
}
