/*
 * Shows the papa samyam total as text and exposes three RecyclerViews for the ascendant, moon and
 * venus lists. The setter fills only the total; the lists are not filled here.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.*;
import android.widget.*;

import androidx.databinding.*;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class PapasyamBinding extends ViewDataBinding {
    public final TextView total;
    public final RecyclerView ascendantList;
    public final RecyclerView moonList;
    public final RecyclerView venusList;
    protected PapaSamyam mPapaSamyam;

    public PapasyamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        total = root.findViewById(R.id.total);
        ascendantList = root.findViewById(R.id.ascendant_list);
        moonList = root.findViewById(R.id.moon_list);
        venusList = root.findViewById(R.id.venus_list);
    }

    /**
     * A null value clears the total. Otherwise value.total passes through MatchTexts.number into
     * the match_papa_total format.
     */
    public void setPapaSamyam(PapaSamyam value) {
        mPapaSamyam = value;
        total.setText(value == null ? null : getRoot().getContext().getString(R.string.match_papa_total,
                MatchTexts.number(value.total)));
    }
}
