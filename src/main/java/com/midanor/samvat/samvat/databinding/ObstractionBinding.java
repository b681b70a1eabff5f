/*
 * Shows a MatchObstruction as a status line and its report text. setObstraction is the single
 * entry point, and a null value clears both.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class ObstractionBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView status;
    public final TextView report;
    protected MatchObstruction mObstraction;

    public ObstractionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        status = root.findViewById(R.id.status);
        report = root.findViewById(R.id.report);
    }

    public static ObstractionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_obstructions; DataBindingUtil infers the result type from this
        // method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_obstructions, root, attachToRoot);
    }

    public void setObstraction(MatchObstruction value) {
        mObstraction = value;
        Context c = getRoot().getContext();
        // The status uses the match_vedha resource with yesNo of isPresent, the same resource
        // MatchMakingBinding uses for its vedha line.
        status.setText(value == null ? null : c.getString(R.string.match_vedha, MatchTexts.yesNo(c, value.isPresent)));
        report.setText(value == null ? null : value.report);
    }
}
