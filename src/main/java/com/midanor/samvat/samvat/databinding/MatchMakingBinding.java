/*
 * Renders a MatchMakingReport into four text views, all rebuilt in one call: points and status,
 * the manglik verdict with both percentages, the rajju and vedha doshas, and the free-text report.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class MatchMakingBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView points;
    public final TextView manglik;
    public final TextView doshas;
    public final TextView report;
    protected MatchMakingReport mDetails;

    public MatchMakingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        points = root.findViewById(R.id.points);
        manglik = root.findViewById(R.id.manglik);
        doshas = root.findViewById(R.id.doshas);
        report = root.findViewById(R.id.report);
    }

    public static MatchMakingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_making, root, attachToRoot);
    }

    /**
     * A null report clears all four texts. The conditional operator binds more loosely than +, so
     * the whole concatenation is skipped, not just its first piece.
     */
    public void setDetails(MatchMakingReport value) {
        mDetails = value;
        Context c = getRoot().getContext();
        // receivedPoints is formatted by MatchTexts.number and shown against the literal "36". A
        // second line then holds the match_status text with yesNo of ashtakootStatus.
        points.setText(value == null ? null : c.getString(R.string.match_total, MatchTexts.number(value.receivedPoints), "36")
                + "\n" + c.getString(R.string.match_status, MatchTexts.yesNo(c, value.ashtakootStatus)));
        // Builds three lines: the agree text for manglikStatus, then the boy and girl labels, each
        // followed by ": " and its percentage in the match_percent format.
        manglik.setText(value == null ? null : c.getString(R.string.match_manglik_agree, MatchTexts.yesNo(c, value.manglikStatus))
                + "\n" + c.getString(R.string.match_boy) + ": " + c.getString(R.string.match_percent, MatchTexts.number(value.malePercentage))
                + "\n" + c.getString(R.string.match_girl) + ": " + c.getString(R.string.match_percent, MatchTexts.number(value.femalePercentage)));
        doshas.setText(value == null ? null : c.getString(R.string.match_rajju, MatchTexts.yesNo(c, value.rajjuDosha))
                + "\n" + c.getString(R.string.match_vedha, MatchTexts.yesNo(c, value.vedhaDosha)));
        report.setText(value == null ? null : value.report);
    }
}
