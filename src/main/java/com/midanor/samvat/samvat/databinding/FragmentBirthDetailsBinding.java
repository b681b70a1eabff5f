/*
 * Binds the birth-details page of a match report: a loader plus a name and a details text for each
 * partner. Names come from the Profile objects through setMale and setFemale, while the details
 * come from the report through setBirthDetails. Each setter writes only its own views, so they can
 * be called in any order, and a null argument clears only those views. The static inflate builds
 * fragment_birth_details into the given container.
 */
package com.midanor.samvat.samvat.databinding;

import android.content.Context;
import android.view.*;
import android.widget.*;

import androidx.databinding.*;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.odiacalander.R;

public class FragmentBirthDetailsBinding extends ViewDataBinding {
    public final LinearLayout loader;
    public final TextView maleName;
    public final TextView maleDetails;
    public final TextView femaleName;
    public final TextView femaleDetails;
    protected MatchBirthDetails mBirthDetails;
    protected Profile mMale;
    protected Profile mFemale;

    public FragmentBirthDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loader = root.findViewById(R.id.loader);
        maleName = root.findViewById(R.id.male_name);
        maleDetails = root.findViewById(R.id.male_details);
        femaleName = root.findViewById(R.id.female_name);
        femaleDetails = root.findViewById(R.id.female_details);
    }

    public static FragmentBirthDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_birth_details, root, attachToRoot);
    }

    /**
     * One report fills both detail texts; if either partner's data is null, the helper returns
     * null and only that side is cleared.
     */
    public void setBirthDetails(MatchBirthDetails value) {
        mBirthDetails = value;
        Context c = getRoot().getContext();
        maleDetails.setText(value == null ? null : text(c, value.male));
        femaleDetails.setText(value == null ? null : text(c, value.female));
    }

    public void setMale(Profile value) {
        mMale = value;
        maleName.setText(value == null ? null : value.getName());
    }

    public void setFemale(Profile value) {
        mFemale = value;
        femaleName.setText(value == null ? null : value.getName());
    }

    /**
     * The format resource receives eleven arguments in this fixed order: day, month, year, hour,
     * minute, latitude, longitude, timezone, sunrise, sunset, ayanamsha. Changing the order here
     * or in match_birth_format without the other swaps the shown values. A null partner gives
     * null, which empties the text.
     */
    private static String text(Context c, MatchBirthDetails.BirthData d) {
        return d == null ? null : c.getString(R.string.match_birth_format, d.day, d.month, d.year, d.hour, d.minute,
                d.latitude, d.longitude, d.timezone, d.sunrise, d.sunset, d.ayanamsha);
    }
}
