package com.midanor.samvat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.samvat.databinding.ActivityLanguageSelectionBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

import java.util.Arrays;

/**
 * Lists the app's languages. The choice is persisted through LocaleHelper and the app starts again at
 * its launcher (MainActivity), so every screen takes the new language. "status" false: opened from
 * settings, with a back button; true: first run.
 */
public class LanguageSelectionActivity extends BaseActivity {

    ActivityLanguageSelectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_selection);
        boolean status = getIntent().getBooleanExtra("status", true);
        binding.ivBack.setVisibility(status ? View.GONE : View.VISIBLE);
        binding.ivBack.setOnClickListener(v -> finish());

        String[] codes = getResources().getStringArray(R.array.language_codes);
        binding.lvLanguages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.language_names)));
        binding.lvLanguages.setItemChecked(Arrays.asList(codes).indexOf(LocaleHelper.getPersistedData(this)), true);
        binding.lvLanguages.setOnItemClickListener((parent, view, position, id) -> onLanguageSelected(codes[position]));
    }

    private void onLanguageSelected(String code) {
        LocaleHelper.persist(this, code);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
