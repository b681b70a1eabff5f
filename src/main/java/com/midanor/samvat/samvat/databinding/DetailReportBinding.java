/*
 * Shows the full match report. setReport splits one MatchDetailReport into the ashtakoot total and
 * koots, the manglik, obstruction and rajju verdicts and the closing report text, each in its own
 * view. Each part is null-checked on its own, so a missing section clears only its view.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class DetailReportBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView total;
    public final TextView koots;
    public final TextView manglik;
    public final TextView obstruction;
    public final TextView rajju;
    public final TextView report;
    /**
     * Holds the last report passed to setReport, null included.
     */
    protected MatchDetailReport mReport;

    public DetailReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        total = root.findViewById(R.id.total);
        koots = root.findViewById(R.id.koots);
        manglik = root.findViewById(R.id.manglik);
        obstruction = root.findViewById(R.id.obstruction);
        rajju = root.findViewById(R.id.rajju);
        report = root.findViewById(R.id.report);
    }

    public static DetailReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_details, root, attachToRoot);
    }

    public void setReport(MatchDetailReport value) {
        mReport = value;
        Context c = getRoot().getContext();
        // A null report or a null ashtakoot clears both total and koots.
        AshtakootDetails a = value == null ? null : value.ashtakoot;
        total.setText(a == null ? null : c.getString(R.string.match_total, MatchTexts.number(a.receivedPoints),
                MatchTexts.number(a.totalPoints)));
        // The koot lines from MatchTexts.koots, labelled with match_ashtakoot_names, are followed
        // by the ashtakoot report on a new line.
        koots.setText(a == null ? null : MatchTexts.koots(c, a.koots, R.array.match_ashtakoot_names) + "\n" + a.report);
        MatchMangalikReport m = value == null ? null : value.manglik;
        // MatchTexts.yesNo turns matched into text inside match_manglik_agree, and the manglik
        // report follows on the next line. A null report or a null manglik clears the view.
        manglik.setText(m == null ? null : c.getString(R.string.match_manglik_agree, MatchTexts.yesNo(c, m.matched)) + "\n" + m.report);
        // Needs both the report and its obstruction to be non-null. isPresent becomes yes or no
        // inside match_vedha, and the obstruction report follows on a new line.
        obstruction.setText(value == null || value.obstruction == null ? null : c.getString(R.string.match_vedha,
                MatchTexts.yesNo(c, value.obstruction.isPresent)) + "\n" + value.obstruction.report);
        // rajjuDosha is read directly from the report, so only a null report clears this view.
        rajju.setText(value == null ? null : c.getString(R.string.match_rajju, MatchTexts.yesNo(c, value.rajjuDosha)));
        report.setText(value == null ? null : value.report);
    }
}
