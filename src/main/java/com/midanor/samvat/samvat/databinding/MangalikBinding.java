/*
 * Shows a mangalik match: the report text, plus one line for each of the boy and girl sides that
 * combines the report's side data with a profile. The three setters may be called in any order.
 * Each stores its value and rebuilds both side lines from whatever is stored, so the side texts
 * are complete once all three are set.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class MangalikBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView male;
    public final TextView female;
    public final TextView report;
    protected MatchMangalikReport mDetails;
    protected Profile mFirstProfile;
    protected Profile mSecondProfile;

    public MangalikBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        male = root.findViewById(R.id.male);
        female = root.findViewById(R.id.female);
        report = root.findViewById(R.id.report);
    }

    public static MangalikBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_mangalik, root, attachToRoot);
    }

    /**
     * A null report clears the report text and, through bindSides, both side texts. Otherwise the
     * text is the match_manglik_agree string filled with MatchTexts.yesNo of matched, then a
     * newline, then the report.
     */
    public void setDetails(MatchMangalikReport value) {
        mDetails = value;
        Context c = getRoot().getContext();
        report.setText(value == null ? null : c.getString(R.string.match_manglik_agree, MatchTexts.yesNo(c, value.matched))
                + "\n" + value.report);
        bindSides();
    }

    public void setFirstProfile(Profile value) {
        mFirstProfile = value;
        bindSides();
    }

    public void setSecondProfile(Profile value) {
        mSecondProfile = value;
        bindSides();
    }

    /**
     * Side lines depend on mDetails: without it both are cleared, even when the profiles are
     * already set.
     */
    private void bindSides() {
        Context c = getRoot().getContext();
        male.setText(mDetails == null ? null : side(c, mFirstProfile, R.string.match_boy, mDetails.male));
        female.setText(mDetails == null ? null : side(c, mSecondProfile, R.string.match_girl, mDetails.female));
    }

    /**
     * Returns null when the side data is missing, which clears that text view. With no profile,
     * the side is named by the label string; otherwise it is named by profile.getName(). The
     * format also takes status, the percentage through MatchTexts.number, and marsHouse.
     */
    private static String side(Context c, Profile profile, int label, MatchMangalikReport.Side s) {
        return s == null ? null : c.getString(R.string.match_manglik_side, profile == null ? c.getString(label)
                : profile.getName(), s.status, MatchTexts.number(s.percentage), s.marsHouse);
    }
}
