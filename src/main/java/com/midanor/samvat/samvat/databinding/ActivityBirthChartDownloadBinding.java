/*
 * Binds the birth-chart download form: a name field, a gender group, date, time and birthplace
 * texts, a language spinner, a second spinner named csSpinner, a download action and a path label.
 * setClickHandler routes taps on five of these views to one ClickHandler.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

public class ActivityBirthChartDownloadBinding extends ViewDataBinding {
    public final ImageView ivExit;
    public final EditText txtName;
    public final RadioGroup genderGroup;
    public final TextView tvEdDate;
    public final TextView tvEdTime;
    public final TextView tvEdBirthplace;
    public final Spinner languageSpinner;
    public final Spinner csSpinner;
    public final TextView tvDownload;
    public final TextView tvPath;

    /**
     * Each view is looked up once here, and a field stays null if its id is missing from root.
     * setClickHandler needs ivExit, the date, time and birthplace texts and tvDownload to be
     * present.
     */
    public ActivityBirthChartDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivExit = root.findViewById(R.id.iv_exit);
        txtName = root.findViewById(R.id.txt_name);
        genderGroup = root.findViewById(R.id.gender_group);
        tvEdDate = root.findViewById(R.id.tv_ed_date);
        tvEdTime = root.findViewById(R.id.tv_ed_time);
        tvEdBirthplace = root.findViewById(R.id.tv_ed_birthplace);
        languageSpinner = root.findViewById(R.id.language_spinner);
        csSpinner = root.findViewById(R.id.cs_spinner);
        tvDownload = root.findViewById(R.id.tv_download);
        tvPath = root.findViewById(R.id.tv_path);
    }

    /**
     * The date, time and birthplace texts act as buttons alongside the exit and download views,
     * all sharing one onClick, so the handler must branch on the clicked View. The name field,
     * gender group, spinners and path label get no listener here.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        ivExit.setOnClickListener(clickHandler::onClick);
        tvEdDate.setOnClickListener(clickHandler::onClick);
        tvEdTime.setOnClickListener(clickHandler::onClick);
        tvEdBirthplace.setOnClickListener(clickHandler::onClick);
        tvDownload.setOnClickListener(clickHandler::onClick);
    }
}
