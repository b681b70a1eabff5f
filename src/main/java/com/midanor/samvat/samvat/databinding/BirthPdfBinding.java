/*
 * Binds the birth PDF form: name, gender, date, time, birthplace, language and csSpinner fields,
 * the get-PDF action, a progress bar and a sample button. setClickHandler sends taps on ten of
 * these views to one ClickHandler.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

/** Binding of activity_birth_pdfpre (BirthPDFPre). */
public class BirthPdfBinding extends ViewDataBinding {
    public final ImageView ivExit;
    public final TextView txtName;
    public final RadioGroup genderGroup;
    public final TextView tvEdDate;
    public final TextView tvEdTime;
    public final TextView tvEdBirthplace;
    /**
     * Typed as TextView rather than Spinner in this binding, as is csSpinner.
     */
    public final TextView languageSpinner;
    public final TextView csSpinner;
    public final TextView tvGetPdf;
    public final ProgressBar progressBar;
    public final Button btnSample;

    public BirthPdfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivExit = root.findViewById(R.id.iv_exit);
        txtName = root.findViewById(R.id.txt_name);
        genderGroup = root.findViewById(R.id.gender_group);
        tvEdDate = root.findViewById(R.id.tv_ed_date);
        tvEdTime = root.findViewById(R.id.tv_ed_time);
        tvEdBirthplace = root.findViewById(R.id.tv_ed_birthplace);
        languageSpinner = root.findViewById(R.id.language_spinner);
        csSpinner = root.findViewById(R.id.cs_spinner);
        tvGetPdf = root.findViewById(R.id.tv_getPdf);
        progressBar = root.findViewById(R.id.progressBar);
        btnSample = root.findViewById(R.id.btn_sample);
    }

    /**
     * Every view except the progress bar shares one onClick, so the handler tells them apart by
     * the View it receives. A null entry in this array would throw and leave the later views
     * unwired.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        View[] views = {ivExit, txtName, genderGroup, tvEdDate, tvEdTime, tvEdBirthplace,
                languageSpinner, csSpinner, tvGetPdf, btnSample};
        for (View view : views) {
            view.setOnClickListener(clickHandler::onClick);
        }
    }
}
