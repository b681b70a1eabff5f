/*
 * Shows the holidays of one month in four tabs and lets the user pick another month or year with
 * two spinners. onCreateView inflates the layout, and setupViews then reads the year and month
 * arguments, selects them in the spinners, attaches the listeners and builds the tabs. After that,
 * loadHolidays starts observing HolidayViewModel's lists. Each non-empty result replaces
 * holidayLists, indexed by tab, and updateHolidayList shows the selected tab's list or the empty
 * view. Spinner changes call reloadHolidays, which pushes a new result through the same observer,
 * and every fourth non-empty result triggers a full-screen ad.
 */
package com.midanor.samvat;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdListener;
import com.midanor.samvat.mainFeatures.holiday.HolidayAdapter;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.samvat.databinding.HolidayBinding;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.tabs.TabLayout;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Shows the holidays of the selected month, split into four tabs.
 */
public class HolidayFragment extends Fragment
    implements ClickHandler, AdapterView.OnItemSelectedListener, FullAdListener {
  /*UI*/
  HolidayBinding binding;

  /*MODEL*/
  HolidayViewModel viewModel;

  /*Holiday*/
  HolidayAdapter adapter;
  /**
   * month is zero-based: it serves both as the month spinner position and as Calendar's month
   * field, while year is the full year.
   */
  private int year, month;
  private Calendar calendar;
  /**
   * Light-mode tab icons, indexed by tab position 0 to 3; nightIcons holds the dark-mode icons in
   * the same order.
   */
  int[] dayIcons = {
      R.drawable.ic_temple,
      R.drawable.ic_islam,
      R.drawable.ic_church,
      R.drawable.ic_gov,
  };
  int[] nightIcons = {
      R.drawable.ic_tample_night,
      R.drawable.ic_islam_night,
      R.drawable.ic_church_night,
      R.drawable.ic_gov_night,
  };
  /**
   * Counts the holiday results shown; showAdIfDue resets it to 0 after the fourth.
   */
  private int adCounter = 0;
  /**
   * Index of the selected tab and also the index into holidayLists; it is kept across month
   * changes, so a new month opens on the same tab.
   */
  private int selectedTab = 0;
  /**
   * Each flag makes the first onItemSelected of its spinner return without reloading, so the
   * selection set by restoreSpinnerSelection does not start a second load.
   */
  private boolean monthInitialized = false, yearInitialized = false;

  /**
   * One list per tab, in tab order; it stays empty until the first non-empty result arrives.
   */
  private List<List<HolidaysDaysBean>> holidayLists = new ArrayList<>();

  @SuppressLint("InflateParams")
  private void addTab(int i) {
    // The tag carries the tab index as text, and onTabSelected parses it back into selectedTab.
    TabLayout.Tab newTab = binding.tabLayout.newTab();
    newTab.setTag(String.valueOf(i));

    // In night mode the tab gets its night icon and in day mode its day icon; an undefined mode
    // leaves the tab without an icon.
    final int nightMode =
        getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    switch (nightMode) {
      case Configuration.UI_MODE_NIGHT_YES: //dark mode
        newTab.setIcon(ResourcesCompat.getDrawable(getResources(), nightIcons[i],
            null));
        break;
      case Configuration.UI_MODE_NIGHT_NO: // light mode specific code
        newTab.setIcon(ResourcesCompat.getDrawable(getResources(), dayIcons[i],
            null));
        break;
      case Configuration.UI_MODE_NIGHT_UNDEFINED:
        break;
    }
    binding.tabLayout.addTab(newTab);
    // Styles the tab strip, the TabLayout's only child, with 1 px light-grey dividers between its
    // tabs, padded by 20 px.
    LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
    linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(Color.LTGRAY);
    drawable.setSize(1, 1);
    linearLayout.setDividerPadding(20);
    linearLayout.setDividerDrawable(drawable);

    // Registered once per addTab call, so each selection change runs this listener once for every
    // tab added so far.
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab's icon is tinted red, and onTabUnselected tints it back to white or
        // black according to night mode.
        int color = ContextCompat.getColor(getContext(), R.color.red);
        Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        selectedTab = Integer.parseInt(Objects.requireNonNull(tab.getTag()).toString());
        // Before the first result arrives there is no list to show; onHolidaysLoaded shows it.
        if (!holidayLists.isEmpty()) updateHolidayList(false);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        // Stays 0 when night mode is undefined.
        int color = 0;
        switch (nightMode) {
          case Configuration.UI_MODE_NIGHT_YES:
            color = ContextCompat.getColor(getContext(), R.color.white);
            break;

          case Configuration.UI_MODE_NIGHT_NO:
            color = ContextCompat.getColor(getContext(), R.color.black);
            break;

        }
        Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  private void updateHolidayList(boolean showAd) {

    // Requires holidayLists to hold a list at index selectedTab; both callers make sure
    // holidayLists is non-empty first.
    if (holidayLists.get(selectedTab).size() > 0) {
      Log.e("holiday helper", "in if");
      binding.emptyView.setVisibility(View.GONE);
      binding.rvHolidays.setVisibility(View.VISIBLE);
      adapter.setHolidays(holidayLists.get(selectedTab), false);
    } else {
      Log.e("holiday helper", "in else");
      binding.emptyView.setVisibility(View.VISIBLE);
      binding.rvHolidays.setVisibility(View.GONE);


    }
    // Only new results count toward the ad; tab switches pass false.
    if (showAd) {
      showAdIfDue();
    }


  }

  private void setupViews() {

    Utility.setTitle(binding.header.tvTitle, getString(R.string.txt_holidays));

    calendar = Calendar.getInstance();
    viewModel = new HolidayViewModel();

    // The adapter starts with no holidays, and updateHolidayList supplies them later.
    adapter = new HolidayAdapter(null, getActivity());
    binding.rvHolidays.setLayoutManager(new LinearLayoutManager(getContext()));

    binding.rvHolidays.setAdapter(adapter);

    // readArguments has to run before restoreSpinnerSelection, which selects that year and month
    // in the spinners, and the listeners are attached only after that.
    readArguments();
    restoreSpinnerSelection();
    setupSpinners();
    setupTabs();
  }

  private void onHolidaysLoaded(List lists) {

    // An empty result keeps the previous lists on screen.
    if (lists.size() > 0) {
      // The log reads lists.get(selectedTab), so the result must contain a list for the selected
      // tab.
      Log.e("in", "holiday observer" + ((List) lists.get(selectedTab)).size());
      // The raw List is stored unchecked as the per-tab lists.
      holidayLists = lists;
      updateHolidayList(true);
    }

  }

  private void selectTab() {
    TabLayout.Tab tab =
        binding.tabLayout.getTabAt(selectedTab);

    Objects.requireNonNull(tab).select();
  }

  private void loadHolidays() {
    // Points calendar at day 1 of the chosen month; for example, month 0 gives the first of
    // January.
    calendar.set(year, month, 1);
    // The value is set before observing, and LiveData delivers it once this fragment is started;
    // the observer is tied to the fragment's lifecycle, not the view's.
    viewModel.observeHolidays(calendar)
        .observe(this, this::onHolidaysLoaded);
  }

  private void setupTabs() {
    // Four tabs, one for each icon and for each list in holidayLists.
    for (int i = 0; i < 4; ++i) {
      addTab(i);
    }
    // TabLayout selects the first tab it is given before any listener exists, so when selectedTab
    // is 0 the posted select() only reaches onTabReselected; this tints that tab red directly.
    int color = ContextCompat.getColor(getContext(), R.color.red);
    Objects.requireNonNull(binding.tabLayout.getTabAt(selectedTab))
        .getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);

    // Posted so that it runs after the current setup finishes; selecting fires onTabSelected,
    // which shows the list if holidays have already arrived.
    binding.tabLayout.post(this::selectTab);
  }

  /**
   * Factory method to create a new fragment instance with month and year arguments
   */
  public static HolidayFragment newInstance(int year, int month) {
    HolidayFragment holidayFragment = new HolidayFragment();
    Bundle args = new Bundle();
    args.putInt("year", year);
    args.putInt("month", month);
    holidayFragment.setArguments(args);
    return holidayFragment;
  }

  private void readArguments() {
    // The defaults apply only to missing keys, and getArguments() must be non-null, as it is for
    // an instance made by newInstance.
    year = getArguments().getInt("year", Utility.getCurrentYear());
    // The default subtracts one from Utility.getCurrentMonth() to give the zero-based month used
    // here.
    month = getArguments().getInt("month", Utility.getCurrentMonth() - 1);
  }

  /**
   * Setup the spinner selection listener
   */
  private void setupSpinners() {
    binding.header.spYear.setOnItemSelectedListener(this);
    binding.header.spMonth.setOnItemSelectedListener(this);
  }

  /**
   * Restore the spinner selection
   */
  private void restoreSpinnerSelection() {
    // Finds the year's position in the years array resource, so the spinner must list the years in
    // the same order as that array.
    binding.header.spYear.setSelection(Utility.getValuePosition(year,
        getResources().getStringArray(R.array.years)));
    // The month spinner position equals the zero-based month.
    binding.header.spMonth.setSelection(month);
  }

  /**
   * Shows a full screen ad on every fourth holiday load.
   */
  private void showAdIfDue() {
    // For example, the first three loads only count, and the fourth shows the ad and restarts the
    // count at 0.
    adCounter++;
    if (adCounter == 4) {
      AdController.showFullAd(getActivity(), "Google", this);
      adCounter = 0;
    }
  }

  /**
   * Spinner item change listener
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Both spinners share this listener and are told apart by view id.
    switch (parent.getId()) {
      case R.id.sp_year:
        if (!yearInitialized) {
          yearInitialized = true;
          return;
        }
        DebugLog.e("Spinners : " + "year", "in " + position);
        // The year comes from the selected item's text, which must parse as an integer.
        year = Integer.parseInt(parent.getSelectedItem()
            .toString());
        break;
      case R.id.sp_month:
        if (!monthInitialized) {
          monthInitialized = true;
          return;
        }
        DebugLog.e("Spinners : " + "month", "in");
        // Position 0 is January in Calendar's numbering.
        month = position;
        break;
      default:
        return;
    }
    reloadHolidays();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override
  public void full_Ad_failed(String network) {
    // A failure reported for the network that showAdIfDue requested ends here, while any other
    // network name is requested again with this same listener.
    if (!"Google".equals(network)) {
      AdController.showFullAd(getActivity(), network, this);
    }
  }

  @Override
  public void full_Ad_Closed() {

  }

  /**
   * Private method when month and year are changed.
   */
  private void reloadHolidays() {
    // Uses the same day-1 reset as loadHolidays; the result arrives through the observer that
    // loadHolidays attached, so no new observer is added.
    calendar.set(year, month, 1);
    viewModel.refreshHolidays(calendar);
  }

  /**
   * Inflates the layout, sets up the views and starts loading the holidays.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_holiday, container, false);
    binding.setClickHandler(this);
    Utility.preventCapture(getActivity());

    setupViews();
    // This must follow setupViews, which creates calendar, viewModel and adapter and reads year
    // and month.
    loadHolidays();

    return binding.getRoot();
  }

  @Override
  public void onClick(View v) {

  }
}
