/*
 * Shows a month's festival list with a month spinner and a year spinner. onCreate reads the
 * starting year and month from the intent, positions the spinners, registers the LiveData observer
 * and loads that month. Later spinner changes update the month or year and load again. Each
 * delivered list refreshes the adapter and counts toward a full-screen ad shown on every fourth
 * delivery.
 */
package com.midanor.samvat.mainFeatures.fasting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.ClickHandler;
import com.midanor.samvat.DebugLog;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdListener;
import com.midanor.samvat.samvat.databinding.FastingBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.Calendar;
import java.util.List;

/**
 * Activity to show Festivals and Fasting
 */

public class FastingActivity extends BaseActivity implements FullAdListener, ClickHandler, AdapterView.OnItemSelectedListener {

    private FastingBinding binding;
    private FestivalViewModel viewModel;
    private FestivalAdapter adapter;

    private Calendar calendar;
    /**
     * month is 0-based, since it serves both as the month spinner's position and as the Calendar
     * month field, where January is 0.
     */
    private int month, year;
    private int adCount = 0;
    /**
     * Guards that skip the first onItemSelected from each spinner.
     */
    private boolean monthInitialized = false;
    private boolean yearInitialized = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fasting);
        binding.setHandler(this);
        Utility.preventCapture(this);
        init();
        // The observer is attached before loadFestivals posts the first list.
        startObservingFestivals();
        loadFestivals();
    }

    private void loadFestivals() {
        // Points the shared calendar at day 1 of the selected month before passing it to the view
        // model.
        calendar.set(year, month, 1);
        viewModel.loadFestivals(calendar);
    }

    private void showFestivals(List<FestivalItem> festivalItems) {
        adapter.updateList(festivalItems);
        showFullAD();
    }

    private void observeFestivals() {
        viewModel.festivals.observe(this, this::showFestivals);
    }

    private void startObservingFestivals() {
        calendar.set(year, month, 1);
        observeFestivals();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.sp_month) {
            // The first callback for each spinner is dropped, so the selection made in setspinners
            // does not repeat the load already done in onCreate.
            if (!monthInitialized) {
                monthInitialized = true;
                return;
            }
            DebugLog.log("Spinners : month", "in");
            month = position;
        } else if (parent.getId() == R.id.sp_year) {
            if (!yearInitialized) {
                yearInitialized = true;
                return;
            }
            DebugLog.log("Spinners : year", "in " + position);
            // The year comes from the item text, not its position, because the spinner lists years
            // from R.array.years.
            year = Integer.parseInt(parent.getSelectedItem().toString());
        } else {
            return;
        }
        loadFestivals();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void init() {
        Utility.setTitle(binding.header.tvTitle, getString(R.string.txt_festival));
        calendar = Calendar.getInstance();
        viewModel = new FestivalViewModel();
        adapter = new FestivalAdapter(null, this);
        binding.rvFestivals.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFestivals.setAdapter(adapter);
        setIntentData();
        setspinners();
        setListners();
    }


    private void setIntentData() {
        this.year = getIntent().getIntExtra("year", Utility.getCurrentYear());
        // Missing extras fall back to the current year and month, the month reduced by one for the
        // 0-based field.
        this.month = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
    }

    private void setListners() {
        binding.header.spYear.setOnItemSelectedListener(this);
        binding.header.spMonth.setOnItemSelectedListener(this);
    }

    private void setspinners() {
        int position = Utility.getValuePosition(year, getResources().getStringArray(R.array.years));
        binding.header.spYear.setSelection(position);
        binding.header.spMonth.setSelection(this.month);
    }

    @Override
    public void full_Ad_Closed() {

    }

    private void showFullAD() {
        ++adCount;
        // adCount runs 1, 2, 3, 4; the fourth list shown triggers the ad and the count restarts at
        // 0.
        if (adCount == 4) {
            AdController.showFullAd(this, "Google", this);
            adCount = 0;
        }
    }

    @Override
    public void full_Ad_failed(String network) {
        // A failure from a network other than Google retries that same network, while a Google
        // failure is dropped.
        if (!"Google".equals(network)) {
            AdController.showFullAd(this, network, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }
}
