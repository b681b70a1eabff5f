/*
 * Shows match astro details for two people. inflate builds the binding for the fragment layout,
 * and setDetails formats each side's AstroData into its own text view.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

public class AstroDetailsBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView maleDetails;
    public final TextView femaleDetails;
    /**
     * Keeps the last value passed to setDetails, null included.
     */
    protected MatchAstroDetails mDetails;

    public AstroDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        maleDetails = root.findViewById(R.id.male_details);
        femaleDetails = root.findViewById(R.id.female_details);
    }

    /**
     * Delegates to DataBindingUtil.inflate with fragment_match_astro_details, and the generic
     * result is assigned to this class.
     */
    public static AstroDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_astro_details, root, attachToRoot);
    }

    /**
     * A null value clears both texts. A value with only one side set fills that side and clears
     * the other.
     */
    public void setDetails(MatchAstroDetails value) {
        mDetails = value;
        Context c = getRoot().getContext();
        maleDetails.setText(value == null ? null : text(c, value.male));
        femaleDetails.setText(value == null ? null : text(c, value.female));
    }

    /**
     * Returns null for null data, which clears the target view. Otherwise eleven fields fill
     * match_astro_format in order: ascendant, sign, sign lord, nakshatra, nakshatra lord, charan,
     * varna, vashya, yoni, gan, nadi.
     */
    private static String text(Context c, MatchAstroDetails.AstroData d) {
        return d == null ? null : c.getString(R.string.match_astro_format, d.ascendant, d.sign, d.signLord, d.nakshatra,
                d.nakshatraLord, d.charan, d.varna, d.vashya, d.yoni, d.gan, d.nadi);
    }
}
