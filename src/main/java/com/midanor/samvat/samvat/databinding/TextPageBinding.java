package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

import java.util.List;

/** The views shared by the kundali text pages (loader, headline, body): gem, rudraksha, pooja row and the dosha screens. */
public abstract class TextPageBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView headline;
    public final TextView body;

    protected TextPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        headline = root.findViewById(R.id.headline);
        body = root.findViewById(R.id.body);
    }

    protected String string(int id, Object... args) {
        return getRoot().getContext().getString(id, args);
    }

    /** One "• item" line per entry. */
    protected static String lines(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            sb.append("• ").append(item).append('\n');
        }
        return sb.toString();
    }
}
