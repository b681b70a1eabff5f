/*
 * Shows a region map picture chosen by the running app's package name, with a back button that
 * leaves the screen. onCreate inflates the layout into binding, then init picks the drawable for
 * mapImage. For the combined multi-language package, init uses the current language code instead.
 * Only the Telugu choices also reveal secondaryMapImage and fill it with a second map, and a
 * package not listed stops the screen with an exception.
 */
package com.midanor.samvat;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.samvat.databinding.FragmentMapImageBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

public class MapImage extends BaseActivity {
    /**
     * Assigned in onCreate before init runs; init reads it for every image and for the back
     * button, so it must not be used before that assignment.
     */
    FragmentMapImageBinding binding;

    private void goBack(View v) {
        onBackPressed();
    }

    private void init() {
        // The package name decides the map, so each build of the app gets its own picture from
        // this one class; for example, package "com.samvat.odiacalander" selects R.drawable.odia.
        switch (CalendarApplication.getAppContext().getPackageName()) {
            case "com.samvatcalendars.hindi":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hindi_english));
                break;
            case "com.samvatcalendar.bengali":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bengali));
                break;
            case "com.samvat.gujaraticalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gujarati));
                break;
            case "com.kannada.calendar.kannadacalendar":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.karanataka));
                break;
            case "com.samvat.odiacalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.odia));
                break;
            case "com.samvat.marathicalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.maharastra));
                break;
            case "com.samvat.malyalamcalander":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.kerala));
                break;
            case "com.samvatcalander.telugu":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_andhra));
                // Telugu is the only package that shows two maps; the second view is made visible
                // before its image is set.
                binding.secondaryMapImage.setVisibility(View.VISIBLE);
                binding.secondaryMapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_telangana));
                break;
            case "com.samvatcalander.tamil":
                binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tamil));
                break;
            case "com.samvat.calendars":
                // The checks are separate ifs, but a language code equals at most one value, so at
                // most one of them applies, and "en" and "hi" share one picture. A code outside
                // the list sets no image and leaves mapImage as the layout gave it.
                if (Utility.getLanguage().equals("en") || Utility.getLanguage().equals("hi")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hindi_english));
                }
                if (Utility.getLanguage().equals("gu")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gujarati));
                }
                if (Utility.getLanguage().equals("bn")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bengali));
                }
                if (Utility.getLanguage().equals("kn")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.karanataka));
                }
                if (Utility.getLanguage().equals("ml")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.kerala));
                }
                if (Utility.getLanguage().equals("mr")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.maharastra));
                }
                if (Utility.getLanguage().equals("or")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.odia));
                }
                if (Utility.getLanguage().equals("ta")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tamil));
                }
                if (Utility.getLanguage().equals("te")) {
                    binding.mapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_andhra));
                    binding.secondaryMapImage.setVisibility(View.VISIBLE);
                    binding.secondaryMapImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.telugu_telangana));
                }
                break;
            default:
                // A package name without a case throws here, and the exception escapes init and
                // onCreate, so a new package needs its own case.
                throw new IllegalStateException("Unexpected value: " + CalendarApplication.getAppContext().getPackageName());
        }
        // The listener is attached only after the switch completes; when the default case throws,
        // no back listener is set.
        binding.backButton.setOnClickListener(v -> goBack(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be assigned before init, which uses it for every view it touches.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_map_image);
        Utility.preventCapture(this);
        init();
    }
}
