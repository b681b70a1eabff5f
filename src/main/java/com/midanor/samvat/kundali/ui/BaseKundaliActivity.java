package com.midanor.samvat.kundali.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

/** Base of the kundali screens: applies the chosen language before any text is read. */
public abstract class BaseKundaliActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /** The kundali_head bar: its title, and back closes the screen. */
    protected void setupToolbar(View toolbar, int title) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
    }
}
