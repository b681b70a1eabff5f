/*
 * Shows a MatchPercentage as a percentage line and a report text. The loader layout is also looked
 * up, but nothing here shows or hides it.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class PercentageBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView percentage;
    public final TextView report;
    protected MatchPercentage mPercentage;

    public PercentageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        percentage = root.findViewById(R.id.percentage);
        report = root.findViewById(R.id.report);
    }

    public static PercentageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_percentage, root, attachToRoot);
    }

    /**
     * A null value clears both texts. Otherwise matchPercentage goes through MatchTexts.number
     * into match_percent, the resource MatchMakingBinding uses for each side's percentage, and the
     * report is shown as given.
     */
    public void setPercentage(MatchPercentage value) {
        mPercentage = value;
        Context c = getRoot().getContext();
        percentage.setText(value == null ? null : c.getString(R.string.match_percent, MatchTexts.number(value.matchPercentage)));
        report.setText(value == null ? null : value.report);
    }
}
