/*
 * Exposes a header with a close icon, a title and year and month spinners. Only the close icon is
 * wired to a ClickHandler; the title and spinners are filled and listened to from outside.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.midanor.samvat.ClickHandler;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class HeadLayoutBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final Spinner spYear, spMonth;
    private ClickHandler handler;

    public HeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.iv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        spYear = root.findViewById(R.id.sp_year);
        spMonth = root.findViewById(R.id.sp_month);
    }

    /**
     * Passing null removes the close icon's listener; otherwise each tap is forwarded to
     * handler.onClick with the tapped view.
     */
    public void setHandler(ClickHandler handler) {
        this.handler = handler;
        ivClose.setOnClickListener(handler == null ? null : handler::onClick);
    }
}
