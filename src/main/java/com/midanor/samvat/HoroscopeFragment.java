/*
 * Fetches and shows a horoscope for one of twelve signs over a day, week, month or year, chosen
 * with two spinners. onCreateView sets up the views, then observes HoroscopeRepository's
 * horoscopeData before fetchHoroscope requests the first reading, so each result reaches
 * onHoroscopeChanged. Each request shows the progress bar. A result then either fills the content
 * views or, when null, shows an empty or no-network message depending on connectivity. Every
 * fourth non-null result triggers a full-screen ad, and a share button sends the sign and
 * prediction as plain text to a messaging app.
 */
package com.midanor.samvat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdListener;
import com.midanor.samvat.analytics.Analytics;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeRepository;
import com.midanor.samvat.samvat.databinding.HoroscopeBinding;
import com.midanor.samvat.utills.Utility;
import com.hindicalender.horoscope_lib.DateUtils;
import com.hindicalender.horoscope_lib.model.HoroscopeData;
import com.samvat.odiacalander.R;

import java.util.Calendar;

/**
 * Shows the daily, weekly, monthly or yearly horoscope of the selected rashi.
 */
public class HoroscopeFragment extends Fragment
        implements FullAdListener, AdapterView.OnItemSelectedListener, ClickHandler {

    /*UI*/
    HoroscopeBinding binding;
    /*MODEL*/
    HoroscopeRepository horoscopeRepository;
    Analytics analytics;
    /*Horoscope data*/
    int horoscopeType;
    /**
     * Fixed to the moment setupViews runs; the day, week, month and year sent with every request
     * are computed from it.
     */
    Calendar calendar;
    /**
     * Zero-based sign position, matching the sign spinner and getRashiName.
     */
    int rashiIndex = 0;
    /**
     * Each flag lets the first onItemSelected of its spinner return without fetching, since
     * onCreateView has already fetched.
     */
    private boolean typeInitialized = false, rashiInitialized = false;
    /**
     * Counts shown horoscopes; countAdImpression resets it after the fourth.
     */
    int adCounter = 0;

    private void observeHoroscope() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and a newly
        // created view observes afresh.
        horoscopeRepository.horoscopeData.observe(getViewLifecycleOwner(),
                this::onHoroscopeChanged);
    }

    /**
     * Show horscope if valid data are available
     * @param data {@link HoroscopeData}
     */
    private void showHoroscope(HoroscopeData data) {
        // Counted before the checks, so every delivered result counts toward the ad.
        countAdImpression();
        // Without a description the content stays hidden, as fetchHoroscope left it, while the
        // fields below are still filled.
        if (data != null && data.rashiDescription != null) {
            binding.layoutContent.setVisibility(View.VISIBLE);
        }
        binding.tvMessage.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        // Literal backslash-n sequences become spaces and double quotes are removed, for the
        // description and monetary gains only; a missing one leaves its view empty.
        binding.tvDescription.setText(data.rashiDescription == null ? null
                : data.rashiDescription.replace("\\n", " ").replace("\"", ""));
        binding.tvMonetaryGains.setText(data.rashiDescriptionMonetaryGains == null ? null
                : data.rashiDescriptionMonetaryGains.replace("\\n", " ").replace("\"", ""));
        // The remaining fields are shown as received.
        binding.tvLoveLife.setText(data.rashiDescriptionLoveLife);
        binding.tvHealth.setText(data.rashiDescriptionHealth);
        binding.tvLuckyNumber.setText(data.rashiDescriptionLuckyNumber);
        binding.tvLuckyColour.setText(data.rashiDescriptionLuckyColour);

    }

    /**
     * Keeps whatever text tvMessage already holds; only showNoNetwork sets that text.
     */
    private void showEmptyState() {
        binding.layoutContent.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * When no network then this shows
     */
    private void showNoNetwork() {
        binding.layoutContent.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.tvMessage.setText(getString(R.string.no_net_des));
        binding.progressBar.setVisibility(View.GONE);
    }

    private String getRashiName(int rashiPosition) {

        // Maps spinner positions 0 to 11 to the English sign name passed to the repository; any
        // other position falls back to Aries.
        String signName = "Aries";
        switch (rashiPosition) {

            case 0:
                signName = "Aries";
                break;
            case 1:
                signName = "Taurus";
                break;
            case 2:
                signName = "Gemini";
                break;
            case 3:
                signName = "Cancer";
                break;
            case 4:
                signName = "Leo";
                break;
            case 5:
                signName = "Virgo";
                break;
            case 6:
                signName = "Libra";
                break;
            case 7:
                signName = "Scorpio";
                break;
            case 8:
                signName = "Sagittarius";
                break;
            case 9:
                signName = "Capricorn";
                break;
            case 10:
                signName = "Aquarius";
                break;
            case 11:
                signName = "Pisces";
                break;

        }
        return signName;

    }

    private void setupViews() {
        calendar = Calendar.getInstance();
        horoscopeRepository = new HoroscopeRepository();
        analytics = new Analytics(getContext());
        // Type 1 is daily; onItemSelected sets the type to spinner position plus one, so 1 to 4
        // mean daily, weekly, monthly and yearly.
        horoscopeType = 1;
        binding.spHoroType.setOnItemSelectedListener(this);
        binding.spRashi.setOnItemSelectedListener(this);
    }

    private void onHoroscopeChanged(HoroscopeData horoscopeData) {

        // Null means no horoscope, and connectivity decides which message is shown.
        if (horoscopeData != null) {
            showHoroscope(horoscopeData);
        } else {
            if (Utility.isOnline(requireContext())) {
                showEmptyState();
            } else {
                showNoNetwork();
            }
        }
    }

    /**
     * Method to show Ad to users
     */
    private void showAd() {
        AdController.showFullAd(getActivity(), "Google", this);
    }

    private void countAdImpression(){
        // For example, the first three results only count, and the fourth resets the count to 0
        // and shows the ad.
        adCounter++;
        if (adCounter == 4) {
            adCounter = 0;
            showAd();
        }
    }

    private void fetchHoroscope() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvMessage.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        // This if stands apart from the chain below, but each type value still matches only one
        // branch.
        if (horoscopeType == 1) {
            String rashiName = getRashiName(rashiIndex);
            // Daily sends the date as dd-MM-yyyy in English, so day 5 of month 3 gives 05-03
            // followed by the four-digit year.
            String day = DateUtils.parseDate(calendar, "dd-MM-yyyy", "en");
            Log.e("DAILY", "daily");
            horoscopeRepository.fetchDailyHoroscope(CalendarApplication.getAppContext(), "",
                    "com.samvat.odiacalander", Utility.getLangForHoroscope(), day, rashiName);
        }
        if (horoscopeType == 2) {
            String rashiName = getRashiName(rashiIndex);
            // Weekly sends the week of the year from the default Calendar, such as 7 for the
            // seventh week; the device locale decides where weeks start.
            String day = String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));
            Log.e("DAILY", "daily");
            horoscopeRepository.fetchWeeklyHoroscope(CalendarApplication.getAppContext(), "",
                    "com.samvat.odiacalander", Utility.getLangForHoroscope(), day, rashiName);
        } else if (horoscopeType == 3) {
            String rashiName = getRashiName(rashiIndex);
            // Monthly sends an abbreviated English month name and a two-digit year, joined by a
            // hyphen.
            String day = DateUtils.parseDate(calendar, "MMM-yy", "en");
            Log.e("month", "month");
            horoscopeRepository.fetchMonthlyHoroscope(CalendarApplication.getAppContext(), "",
                    "com.samvat.odiacalander", Utility.getLangForHoroscope(), day, rashiName);
        } else if (horoscopeType == 4) {
            String rashiName = getRashiName(rashiIndex);
            // Yearly sends only the four-digit year.
            String day = DateUtils.parseDate(calendar, "yyyy", "en");
            Log.e("Year", "year");
            horoscopeRepository.fetchYearlyHoroscope(CalendarApplication.getAppContext(), "",
                    "com.samvat.odiacalander", Utility.getLangForHoroscope(), day, rashiName);
        }
    }

    @Override
    public void full_Ad_Closed() {

    }

    @Override
    public void full_Ad_failed(String network) {
        // A failure reported for the network that showAd requested ends here, while any other
        // network name is requested again with this same listener.
        if (!"Google".equals(network)) {
            AdController.showFullAd(getActivity(), network, this);
        }
    }

    public void shareHoroscope() {
        // Logged before the share attempt, so the event counts even when sharing fails.
        analytics.logEvent(0, "rasi_share");
        try {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The text joins the share intro, this app's package name, the selected sign and the
            // description on screen, with blank lines between the parts.
            String shareBody =

                    getResources().getString(R.string.rasi_share_content) +
                            getContext().getPackageName() + "\n" + "\n" +
                            getString(R.string.rashi) + binding.spRashi.getSelectedItem()
                            .toString() + "\n" + "\n" + getString(R.string.prediction)
                            + binding.tvDescription.getText();

            // The intent targets one messaging app's package; if that app is not installed,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            share.setPackage("com.whatsapp");

            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(share);

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT)
                .show();
        } catch (Exception r) {
        }

    }

    /**
     * Inflates the layout, sets up the views and requests the horoscope.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope, container, false);
        binding.setClickHandler(this);
        // setupViews must run first: it creates the repository, calendar and horoscopeType that
        // observeHoroscope and fetchHoroscope use.
        setupViews();
        observeHoroscope();
        fetchHoroscope();
        return binding.getRoot();

    }

    @Override
    public void onClick(View v) {

        // Only the send icon acts; other clicks are ignored.
        if (v.getId() == R.id.iv_send) {
            shareHoroscope();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener and are told apart by view id; a change to either one
        // fetches again and keeps the other setting.
        switch (parent.getId()) {
            case R.id.sp_horoType:
                if (!typeInitialized) {
                    typeInitialized = true;
                    return;
                }
                // Position plus one gives the type code, so position 2 gives 3, which is monthly.
                horoscopeType = position + 1;

                break;
            case R.id.sp_rashi:
                if (!rashiInitialized) {
                    rashiInitialized = true;
                    return;
                }
                rashiIndex = position;
                break;
            default:
                return;
        }

        fetchHoroscope();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
