/*
 * Shows a dashkoot match result. inflate builds the binding for the fragment layout, and
 * setDetails writes the point total and the per-koot lines.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class DashKootBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView total;
    public final TextView koots;
    /**
     * Holds the last value given to setDetails, null included.
     */
    protected DashKootDetails mDetails;

    public DashKootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        total = root.findViewById(R.id.total);
        koots = root.findViewById(R.id.koots);
    }

    /**
     * Delegates to DataBindingUtil.inflate with fragment_match_dash_koot, and the generic result
     * is assigned to this class.
     */
    public static DashKootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_dash_koot, root, attachToRoot);
    }

    /**
     * A null value clears both texts. Otherwise the received and total points are formatted by
     * MatchTexts.number into match_total, and the koots are rendered by MatchTexts.koots together
     * with the match_dashkoot_names array.
     */
    public void setDetails(DashKootDetails value) {
        mDetails = value;
        Context c = getRoot().getContext();
        total.setText(value == null ? null : c.getString(R.string.match_total, MatchTexts.number(value.receivedPoints),
                MatchTexts.number(value.totalPoints)));
        koots.setText(value == null ? null : MatchTexts.koots(c, value.koots, R.array.match_dashkoot_names));
    }
}
