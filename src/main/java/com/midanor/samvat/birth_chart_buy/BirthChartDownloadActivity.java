/*
 * Collects name, birth date, time, place, gender, language and chart style into two objects:
 * profile for the PDF and birth for the astrology API. The date and time pickers write both
 * objects, so they stay in step, while the coordinates reach birth only when the place search
 * returns. On download, the required fields are checked and planets are fetched on a background
 * thread. The file is then written on the UI thread through BirthChartPdf.write, and the saved
 * path is shown.
 */
package com.midanor.samvat.birth_chart_buy;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.ClickHandler;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.KundaliApiClient;
import com.midanor.samvat.kundali.data.network.models.response.Planets;
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchActivity;
import com.midanor.samvat.samvat.databinding.ActivityBirthChartDownloadBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.odiacalander.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * The bought birth-chart PDF: the user fills in the birth details and gets the chart as a PDF file
 * in the app's documents folder (opened after a purchase in BirthPDFPre). The birthplace comes from the
 * place search; the chart's signs from the astrology API (planets).
 */
public class BirthChartDownloadActivity extends BaseActivity implements ClickHandler {

    /**
     * Request code that links onActivityResult to the place search.
     */
    private static final int PLACE_REQUEST = 1;
    private ActivityBirthChartDownloadBinding binding;
    /**
     * Filled in by the pickers and by makePdf; its day and hour stay null until they are picked,
     * which makePdf uses as its "not set" test.
     */
    private final KundaliProfile profile = new KundaliProfile();
    // the same birth for the astrology API, with the birthplace's coordinates and time zone
    private final Profile birth = new Profile();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_birth_chart_download);
        binding.csSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{getString(R.string.bc_north), getString(R.string.bc_south)}));
        // Spinner position 1 means "en" and 0 means "or"; it starts on English only when the
        // persisted app language is "en".
        binding.languageSpinner.setSelection("en".equals(LocaleHelper.getPersistedData(this)) ? 1 : 0);
        binding.setClickHandler(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_exit) {
            onBackPressed();
        } else if (id == R.id.tv_ed_date) {
            // The dialog opens on 1 January 1990 and reports a zero-based month, so month + 1 is
            // stored: picking March stores 3.
            new DatePickerDialog(this, (picker, year, month, day) -> {
                profile.setYear(year);
                profile.setMonth(month + 1);
                profile.setDay(day);
                birth.year = year;
                birth.month = month + 1;
                birth.day = day;
                // Shown as day-month-year with zero padding, e.g. 05-03-1990.
                binding.tvEdDate.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
            }, 1990, 0, 1).show();
        } else if (id == R.id.tv_ed_time) {
            // A 24-hour clock that opens at 06:00, so the hour ranges from 0 to 23.
            new TimePickerDialog(this, (picker, hour, minute) -> {
                profile.setHour(hour);
                profile.setMinute(minute);
                birth.hour = hour;
                birth.minute = minute;
                binding.tvEdTime.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
            }, 6, 0, true).show();
        } else if (id == R.id.tv_ed_birthplace) {
            startActivityForResult(new Intent(this, PlaceSearchActivity.class), PLACE_REQUEST);
        } else if (id == R.id.tv_download) {
            makePdf();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the previous place and coordinates as they were.
        if (requestCode == PLACE_REQUEST && resultCode == RESULT_OK) {
            binding.tvEdBirthplace.setText(data.getStringExtra(PlaceSearchActivity.PLACE));
            // Missing extras default to 0, which would put the birth at latitude 0, longitude 0
            // with a zero time-zone offset.
            birth.latitude = data.getDoubleExtra(PlaceSearchActivity.LATITUDE, 0);
            birth.longitude = data.getDoubleExtra(PlaceSearchActivity.LONGITUDE, 0);
            birth.timezone = data.getDoubleExtra(PlaceSearchActivity.TIMEZONE, 0);
        }
    }

    private void makePdf() {
        String name = binding.txtName.getText().toString().trim();
        String place = binding.tvEdBirthplace.getText().toString().trim();
        // Only day and hour are tested; month, year and minute are set in the same picker
        // callbacks, so they are present too.
        if (name.isEmpty() || place.isEmpty() || profile.getDay() == null || profile.getHour() == null) {
            Toast.makeText(this, getString(R.string.bc_fill_details), Toast.LENGTH_SHORT).show();
            return;
        }
        profile.setName(name);
        profile.setPlace(place);
        // Any choice other than the female button, including no choice at all, counts as male.
        profile.setGender(binding.genderGroup.getCheckedRadioButtonId() == R.id.rb_female ? "female" : "male");
        profile.setLanguage(binding.languageSpinner.getSelectedItemPosition() == 1 ? "en" : "or");
        profile.setChartStyle(binding.csSpinner.getSelectedItemPosition() == 1 ? "south" : "north");
        // The API call runs off the main thread, and its result or error is posted back with
        // runOnUiThread, because views and Toasts need the UI thread.
        new Thread(() -> {
            try {
                // The planets response supplies the signs that the chart is drawn from.
                Planets planets = KundaliApiClient.call(this, "planets", birth.toParams(""), Planets.class);
                runOnUiThread(() -> writePdf(planets));
            } catch (KundaliApiClient.ApiError e) {
                // ApiError carries the server's message, which is shown as a long Toast.
                runOnUiThread(() -> Toast.makeText(this, e.error.message, Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    private void writePdf(Planets planets) {
        String name = profile.getName();
        // Each run of characters that are not letters or digits becomes one underscore, e.g. "A.
        // B. Das" becomes birth_chart_A_B_Das.pdf in the app's own documents folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "birth_chart_" + name.replaceAll("[^\\p{L}\\p{N}]+", "_") + ".pdf");
        try {
            BirthChartPdf.write(this, profile, planets, file);
            String saved = getString(R.string.bc_saved, file.getPath());
            binding.tvPath.setText(saved);
            Toast.makeText(this, saved, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // A write failure shows a generic message and leaves the previous path text in place.
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
