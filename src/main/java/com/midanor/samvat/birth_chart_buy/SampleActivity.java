/*
 * Renders the birth-chart page for a made-up profile into a bitmap and shows it, with a button
 * that goes back.
 */
package com.midanor.samvat.birth_chart_buy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.samvat.databinding.ActivitySampleBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

/** Shows what the birth-chart PDF looks like: its page for a sample profile. */
public class SampleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySampleBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sample);
        // Born 15 January 1990 at 06:30, North Indian style, in the app's saved language so the
        // labels match the rest of the app.
        KundaliProfile sample = new KundaliProfile(getString(R.string.bc_sample_name), "male", 15, 1, 1990, 6, 30,
                getString(R.string.lbl_place), LocaleHelper.getPersistedData(this), "north");
        // Sized to the page in points, so there is one pixel per point and the layout matches the
        // PDF.
        Bitmap page = Bitmap.createBitmap(BirthChartPdf.WIDTH, BirthChartPdf.HEIGHT, Bitmap.Config.ARGB_8888);
        // With null planets the chart shows only the sign numbers, with Aries rising.
        BirthChartPdf.drawPage(this, new Canvas(page), sample, null);
        binding.ivSample.setImageBitmap(page);
        binding.ivExit.setOnClickListener(v -> onBackPressed());
    }
}
