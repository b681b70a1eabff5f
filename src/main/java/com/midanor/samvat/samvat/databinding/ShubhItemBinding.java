package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.TextView;

import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.odiacalander.R;

public class ShubhItemBinding extends ViewDataBinding {
    public final TextView tvDate, tvMuhurat, tvNakshatra, tvTithi;

    public ShubhItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvDate = root.findViewById(R.id.tv_date);
        tvMuhurat = root.findViewById(R.id.tv_muhurat);
        tvNakshatra = root.findViewById(R.id.tv_nakshatra);
        tvTithi = root.findViewById(R.id.tv_tithi);
    }

    public void setShub(ShubMuhuruthBean shub) {
        tvDate.setText(shub.getDate());
        tvMuhurat.setText(shub.getMuhurat().get(0));
        tvNakshatra.setText(shub.getNakshatra().get(0));
        tvTithi.setText(shub.getTithi().get(0));
    }
}
