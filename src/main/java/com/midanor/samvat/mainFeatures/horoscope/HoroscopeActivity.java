package com.midanor.samvat.mainFeatures.horoscope;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.HoroscopeFragment;
import com.midanor.samvat.samvat.databinding.ActivityHoroscopeBinding;
import com.samvat.odiacalander.R;

/**
 * The horoscope screen on its own (from the home tile, after a purchase or a reward): hosts
 * HoroscopeFragment under a title bar with a back button.
 */
public class HoroscopeActivity extends BaseActivity {

    ActivityHoroscopeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_horoscope);
        binding.ivBack.setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frm_horoscope, new HoroscopeFragment())
                    .commit();
        }
    }
}
