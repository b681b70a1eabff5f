/*
 * Looks up the views of a home card: four icons, three state containers (content, empty and
 * placeholder) and four detail texts. It binds no data and switches no visibility, so showing one
 * of the three states and filling the date, muhurat, nakshatra and tithi texts are left to the
 * caller.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class HomeFragHomeShubLayoutBinding extends ViewDataBinding {
    public final ImageView ivVehicle;
    public final ImageView ivProperty;
    public final ImageView ivHouse;
    public final ImageView ivMarraige;
    public final View shubContent;
    public final View shubEmpty;
    public final View shubPlaceholder;
    public final TextView shubDate;
    public final TextView shubMuhurat;
    public final TextView shubNakshatra;
    public final TextView shubTithi;

    public HomeFragHomeShubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivVehicle = root.findViewById(R.id.iv_vehicle);
        ivProperty = root.findViewById(R.id.iv_property);
        ivHouse = root.findViewById(R.id.iv_house);
        ivMarraige = root.findViewById(R.id.iv_marraige);
        // These three are plain Views, so without a cast only generic View calls such as
        // setVisibility apply to them.
        shubContent = root.findViewById(R.id.shub_content);
        shubEmpty = root.findViewById(R.id.shub_empty);
        shubPlaceholder = root.findViewById(R.id.shub_placeholder);
        shubDate = root.findViewById(R.id.shub_date);
        shubMuhurat = root.findViewById(R.id.shub_muhurat);
        shubNakshatra = root.findViewById(R.id.shub_nakshatra);
        shubTithi = root.findViewById(R.id.shub_tithi);
    }
}
