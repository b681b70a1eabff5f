/*
 * Displays a bundled HTML page in a WebView, chosen by the current language code and by whether
 * night mode is active. The close icon finishes the activity, and onResume calls updateAd each
 * time the screen comes back.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

public class SyllablesActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity's resources are used.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_close)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllables);
        Utility.preventCapture(this);

        findViewById(R.id.iv_close).setOnClickListener(this);
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // Night mode is not active, we're using the light theme
            // Undefined night mode shares the light page with the NO case.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                ((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/other/" + Utility.getLanguage() + "/names_rashi.html");
                break;
            case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're using dark theme
                ((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/other/" +Utility.getLanguage()+ "/names_rashi_night.html");
                break;
        }
    }
}
