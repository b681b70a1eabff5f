/*
 * Binds the partner report page: a loader and three texts for the male report, the female report
 * and the combined report. setPartnerDetails stores the value and fills all three texts from it,
 * so each call replaces the earlier content. The static inflate builds fragment_partner_report
 * into the given container.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class FragmentPartnerDetailsBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView maleReport;
    public final TextView femaleReport;
    public final TextView report;
    protected PartnerDetails mPartnerDetails;

    public FragmentPartnerDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        maleReport = root.findViewById(R.id.male_report);
        femaleReport = root.findViewById(R.id.female_report);
        report = root.findViewById(R.id.report);
    }

    public static FragmentPartnerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_partner_report, root, attachToRoot);
    }

    /**
     * Passing null sets all three texts to null, which empties them. A non-null value copies its
     * three report strings as they are, with no formatting.
     */
    public void setPartnerDetails(PartnerDetails value) {
        mPartnerDetails = value;
        Context c = getRoot().getContext();
        maleReport.setText(value == null ? null : value.maleReport);
        femaleReport.setText(value == null ? null : value.femaleReport);
        report.setText(value == null ? null : value.report);
    }
}
