/*
 * Binds the simple match report page: a loader, a points total, a matched status and a report
 * text. setSimpleReport stores the value and fills all three texts at once, and null clears them.
 * The static inflate builds fragment_simple_report into the given container.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class FragmentSimpleReportBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView points;
    public final TextView status;
    public final TextView report;
    protected MatchSimpleReport mSimpleReport;

    public FragmentSimpleReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        points = root.findViewById(R.id.points);
        status = root.findViewById(R.id.status);
        report = root.findViewById(R.id.report);
    }

    public static FragmentSimpleReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_simple_report, root, attachToRoot);
    }

    /**
     * Each text is derived from the given value alone, so a repeated call fully replaces the
     * earlier content.
     */
    public void setSimpleReport(MatchSimpleReport value) {
        mSimpleReport = value;
        Context c = getRoot().getContext();
        // Points use the same match_total format as the Ashtakoot page, received first and total
        // second, each passed through MatchTexts.number.
        points.setText(value == null ? null : c.getString(R.string.match_total, MatchTexts.number(value.receivedPoints),
                MatchTexts.number(value.totalPoints)));
        // The matched flag becomes text through MatchTexts.yesNo with this context and is then
        // formatted into match_status.
        status.setText(value == null ? null : c.getString(R.string.match_status, MatchTexts.yesNo(c, value.matched)));
        report.setText(value == null ? null : value.report);
    }
}
