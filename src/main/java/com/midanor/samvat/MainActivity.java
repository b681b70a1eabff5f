/*
 * Runs the calendar home screen: a month grid filled by CalendarAdapter from PromotionViewModel, a
 * panchang card, festival, holiday and shub muhurth panels, a drawer whose header shows a
 * promotion, and a bottom bar that swaps the home layout for fragments. Clicks, month changes and
 * tab picks pass through counters (adCounter, festivalAdCounter, promoCounter) that decide when a
 * full-screen ad, a reward ad or an offer dialog comes before the requested screen. Results come
 * back through the listener interfaces the class implements, for example full_Ad_Closed,
 * onRewarded, onDayDataLoaded and onEmojiSelected. selectedCalendar is the shared date that the
 * grid, the dialogs, the emoji store and the outgoing intents all read. onCreate must call init
 * before loadPromotion and refreshCalendar, because init creates the repository, the adapter and
 * both calendars.
 */
package com.midanor.samvat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.midanor.samvat.ads.manager.AdsManager;
import com.midanor.samvat.ads.FullAdListener;
import com.midanor.samvat.ads.manager.PurchasePrefs;
import com.midanor.samvat.ads.RewardListener;
import com.midanor.samvat.analytics.Analytics;
import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.banner.BannerImages;
import com.midanor.samvat.billing.AcknowledgeListener;
import com.midanor.samvat.billing.BillingHelper;
import com.midanor.samvat.billing.BillingListener;
import com.midanor.samvat.billing.PurchaseListener;
import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.inAppADs.adFree.AdFreeActivity;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.offer.data.DiscountResponse;
import com.midanor.samvat.panchang.PanchangActivity;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.panchang.PanchangUtils;
import com.midanor.samvat.promotion.ExitPramotionDialog;
import com.midanor.samvat.promotion.pramotion;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.radio.RadioActivity;
import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.samvat.SearchActivity;
import com.midanor.samvat.samvat.ShubMuhurthFragment;
import com.midanor.samvat.samvat.databinding.ActivityMainBinding;
import com.midanor.samvat.samvat.databinding.DialogDayBinding;
import com.midanor.samvat.samvat.databinding.DialogEmojiPickerBinding;
import com.midanor.samvat.samvat.databinding.DialogEmojiViewBinding;
import com.midanor.samvat.samvat.databinding.DialogExitOfferBinding;
import com.midanor.samvat.samvat.databinding.DialogOfferBinding;
import com.midanor.samvat.samvat.databinding.DialogRateBinding;
import com.midanor.samvat.samvat.databinding.DialogThemeBinding;
import com.midanor.samvat.samvat.databinding.LayoutBannerSliderBinding;
import com.midanor.samvat.slider.BannerFragment;
import com.midanor.samvat.slider.BannerPagerAdapter;
import com.midanor.samvat.slider.BannerSlider;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.UiUtils;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.navigation.NavigationView;
import com.samvat.odiacalander.R;

import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The lint suppression is needed because onClick and navigateSelectedTab switch directly on R.id
 * values.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ExitPramotionDialog.failBack, View.OnClickListener, FullAdListener, CalendarAdapter.DeepLinkListener, ClickHandler, ShowcaseHelper.ShowcaseListener, RewardListener, MenuAdapter.MenuClickListener, EmojiPickerAdapter.EmojiSelectListener, EmojiListener, CalendarEventListener, BannerFragment.BannerListener, BillingListener {
    /**
     * Bottom-bar item last accepted as the visible screen. onResume and every refused navigation
     * reselect it, so the bar snaps back to it.
     */
    int selectedNavId;
    ActivityMainBinding binding;
    CalendarAdapter calendarAdapter;
    /**
     * Day last shown on the panchang card, set only in showPanchangDetails. onCalendarClicked
     * builds its one-day dialog from this value.
     */
    CalendarDay selectedDay;
    /**
     * Grid position of the day last opened through onDayClicked. It is stored into each new
     * EmojiBean.
     */
    int selectedIndex;
    /**
     * Holds two entries, map and radio. Their positions 0 and 1 are the positions
     * onMapOrRadioSelected switches on.
     */
    ArrayList<LabelValue> menuItems = new ArrayList<>();
    /**
     * Emojis for the month in selectedCalendar, reloaded from the repository after each change.
     * The dialogs filter it by day, month and year.
     */
    ArrayList<EmojiBean> emojiList = new ArrayList<>();
    StringBuilder holidayText;
    /**
     * Stays zero only until the first onDayLoaded call. Only that first day fills the panchang
     * card, todayCalendar and shareText.
     */
    int initCount;
    PromotionViewModel dataRepository;
    Calendar selectedCalendar;
    /**
     * Follows the same day as selectedCalendar. refreshShubView formats its date into the shub
     * panel.
     */
    Calendar shubCalendar;
    RemoteConfigUtil remoteConfig;
    Intent linkIntent;
    MenuAdapter menuAdapter;
    ViewGroup rootLayout;
    LayoutBannerSliderBinding bannerBinding;
    BannerSlider bannerSlider;
    /**
     * Panchang text of the first loaded day. The linShare click sends it through
     * Utility.openWhatsApp.
     */
    String shareText;
    View promoView;
    private TextView promoTitleView;
    private TextView promoDescriptionView;
    private Button promoInstallButton;
    /**
     * Index into shubList: 0 vehicle, 1 property, 2 house, 3 marriage, matching the onClick cases
     * and updateTabIcons.
     */
    private int selectedTab;
    ImageView promoImageView;
    /**
     * Set when showFullAd starts an ad. The next onResume sees it, skips checkPromotions once and
     * clears it, so an offer does not follow straight after the ad.
     */
    boolean adShown;
    /**
     * Drives showFullAd, which shows an ad when this reaches 4. Every decrement elsewhere offsets
     * a showFullAd call that should not count, such as the one fired when code calls
     * setSelectedItemId.
     */
    int adCounter;
    /**
     * Counts day dialogs shown. countFestivalAd resets it to 0 when it shows an ad.
     */
    int festivalAdCounter;
    /**
     * Progress counter for checkPromotions. It climbs to 5 for the promotion stage and to 6 for
     * the discount-offer stage.
     */
    int promoCounter;
    Analytics analytics;
    /**
     * Starts as the current time, then takes the first day the adapter reports. openPanchang sends
     * this date, not selectedCalendar.
     */
    Calendar todayCalendar = Calendar.getInstance();
    /**
     * Emoji drawables. Their order, filled in onCreate, is the emoji index stored in EmojiBean and
     * the position reported by the picker.
     */
    ArrayList<Integer> iconResIds;
    /**
     * True when the horoscope request came from the bottom bar. onRewarded then shows
     * HoroscopeFragment in place instead of starting HoroscopeActivity.
     */
    boolean horoscopePending;
    /**
     * Both month-name fields keep their old values when setMonthNames gets a language outside its
     * cases, so the header then repeats the previous month's names.
     */
    private String chandramasaStart = "";
    private String chandramasaEnd = "";
    /**
     * Set when remote config enables offers. checkPromotions observes discountData only after this
     * is true.
     */
    private boolean promoPending;
    /**
     * Shared by the rate, exit-offer and day dialogs, and each new dialog overwrites it. Close
     * handlers dismiss whichever dialog was stored last.
     */
    androidx.appcompat.app.AlertDialog currentDialog;
    /**
     * Bottom-bar id waiting for navigateSelectedTab. 0 means nothing is pending. It survives an ad
     * and is cleared once navigation runs.
     */
    int pendingNavId;
    /**
     * Emoji picker or emoji viewer shown on top of the day dialog.
     */
    androidx.appcompat.app.AlertDialog secondaryDialog;
    /**
     * One inner list per shub tab for the day last loaded. An empty outer list makes the panel
     * show its empty state.
     */
    List<List<ShubMuhuruthBean>> shubList = new ArrayList<>();

    /**
     * The constructor runs before onCreate, so iconResIds already exists when onCreate adds the
     * emoji drawables.
     */
    public MainActivity() {
        initCount = 0;
        adShown = false;
        adCounter = 0;
        festivalAdCounter = 0;
        promoCounter = 0;
        iconResIds = new ArrayList<>();
        horoscopePending = false;
        promoPending = false;
        selectedTab = 0;
        pendingNavId = 0;
    }

    /**
     * Starts reward ad type 101. The outcome arrives in onRewarded or onRewardFailed.
     */
    private void onHoroscopeRewardYes(DialogInterface di, int i) {
        di.dismiss();
        startHoroscopeReward();
    }

    /**
     * Declining gives up the navigation. The decrement offsets the showFullAd call that
     * setSelectedItemId fires through the bottom-bar listener, and the bar returns to the last
     * accepted item.
     */
    private void onHoroscopeRewardNo(DialogInterface di, int i) {
        adCounter--;
        binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
        di.dismiss();
    }

    private void onKundaliRewardYes(DialogInterface di, int i) {
        di.dismiss();
        startKundaliReward();
    }

    /**
     * Dismissing here also runs onHomeTutorialDismissed, through the dismiss listener set in
     * showDayDialog.
     */
    private void onDayDialogCloseClick(View view) {
        currentDialog.dismiss();
    }

    /**
     * Same rollback as onHoroscopeRewardNo, applied to the kundali reward prompt.
     */
    private void onKundaliRewardNo(DialogInterface di, int i) {
        adCounter--;
        binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
        di.dismiss();
    }

    private void onDayDialogCancelClick(View view) {
        currentDialog.dismiss();
    }

    /**
     * Type 102 marks kundali. onRewarded and onRewardFailed branch on it, and any other type is
     * handled as horoscope.
     */
    private void startKundaliReward() {
        AdsManager.loadRewardAd(this, AdsManager.defaultNetwork, this, 102);
    }

    private void startHoroscopeReward() {
        AdsManager.loadRewardAd(this, AdsManager.defaultNetwork, this, 101);
    }

    /**
     * Writes all three purchase flags before restarting this activity, so the new instance reads
     * the purchased state when it starts.
     */
    private void onPurchaseSuccess(Purchase purchase) {
        PurchasePrefs.getInstance(this).setPurchaseType("buy");
        PurchasePrefs.getInstance(this).setPurchased(true);
        PurchasePrefs.getInstance(this).setPending(false);
        Toast.makeText(this, getString(R.string.purchase_success), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Runs on every dismissal of a day dialog. While the home tutorial flag is set, it continues
     * the showcase on the panchang card, scrolls the page to the top and clears the flag.
     */
    private void onHomeTutorialDismissed(DialogInterface di) {
        if (PreferenceUtills.getInstance(this).IsHomeTutorial()) {
            View[] views = new View[]{binding.calendarLayout.panchangLayout.panchangCard};
            int[] title = new int[]{R.string.panchang};
            int[] msg = new int[]{R.string.panchang_des};
            String[] analType = new String[]{"shub_murth", "holiday"};
            ShowcaseHelper.showShowcase(
                    this,
                    this,
                    views,
                    new String[]{"Shub Muhurth  Clicked", "Holiday Clicked"},
                    analType,
                    title,
                    msg);
            binding.scrollView.scrollTo(0, 0);
            // Clearing the flag lets onDayClicked open day dialogs again; it ignores taps while
            // the tutorial is active.
            PreferenceUtills.getInstance(this).setIsHomeTutorial(false);
        }
        currentDialog.dismiss();
    }

    private void openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Owners, or users whose reward date is still valid, go straight to HoroscopeActivity.
     * Otherwise an online user gets the reward prompt and an offline user gets a toast.
     */
    private void onAstrologClick() {
        if (PurchasePrefs.getInstance(this).isPurchased() || PreferenceUtills.getInstance(this).IsValidDate()) {
            startActivity(new Intent(this, HoroscopeActivity.class));
        } else {
            if (Utility.isOnline(getApplicationContext())) {
                // Cleared so that a reward earned from this path starts HoroscopeActivity instead
                // of replacing the home fragment.
                horoscopePending = false;
                showHoroscopeRewardDialog();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Keeps exactly one of the three theme flags true. setDefaultNightMode then applies the mode
     * to the running AppCompat activities.
     */
    private void applyDarkTheme(androidx.appcompat.app.AlertDialog dialog, View view) {
        PreferenceUtills.getInstance(this).setIsThemeDark(true);
        PreferenceUtills.getInstance(this).setIsThemeSystem(false);
        PreferenceUtills.getInstance(this).setIsThemeLight(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        dialog.dismiss();
    }

    /**
     * When kundali is pro-only, an online buyer opens the dashboard and an online non-buyer goes
     * to ProPurchaseActivity, with the nav count undone. Otherwise a buyer opens the dashboard, a
     * valid kundali date leads to the purchase screen, and anyone else is offered a reward ad when
     * online. Each offline case undoes the count, reselects the previous tab and shows a toast.
     */
    private void onKundaliClick() {
        Toast toast;
        if (remoteConfig.isKundaliProOnly()) {
            if (Utility.isOnline(this)) {
                if (PurchasePrefs.getInstance(this).isKundaliPurchased()) {
                    Intent intent = new Intent(this, KundaliDashBoardActivity.class);
                    startActivity(intent);
                } else {
                    adCounter--;
                    Intent intent = new Intent(this, ProPurchaseActivity.class);
                    intent.putExtra("landingPage", "kundali");
                    startActivity(intent);
                    binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
                }
            } else {
                adCounter--;
                binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
                toast = Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            if (PurchasePrefs.getInstance(this).isKundaliPurchased()) {
                Intent intent = new Intent(this, KundaliDashBoardActivity.class);
                startActivity(intent);
            } else if (PreferenceUtills.getInstance(this).IsValidKundaliDate()) {
                Intent intent = new Intent(this, ProPurchaseActivity.class);
                intent.putExtra("landingPage", "kundali");
                startActivity(intent);
            } else {
                if (Utility.isOnline(getApplicationContext())) {
                    showKundaliRewardDialog();
                } else {
                    adCounter--;
                    binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
                    toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }
    }

    /**
     * Not cancelable, so only the close, rate and later buttons end it. Each of them dismisses
     * currentDialog.
     */
    private void showRateDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        DialogRateBinding dialogBinding = DialogRateBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        currentDialog = builder.create();
        currentDialog.setContentView(dialogBinding.getRoot());
        currentDialog.show();

        dialogBinding.closeButton.setOnClickListener(view -> onRateCloseClick(view));
        dialogBinding.rateButton.setOnClickListener(view -> onRateUsClick(view));
        dialogBinding.laterButton.setOnClickListener(view -> onRateLaterClick(view));

    }

    /**
     * Mirrors applyDarkTheme for light mode. Dismissing first does not matter, because the flags
     * and night mode are set in the same call.
     */
    private void applyLightTheme(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
        PreferenceUtills.getInstance(this).setIsThemeDark(false);
        PreferenceUtills.getInstance(this).setIsThemeSystem(false);
        PreferenceUtills.getInstance(this).setIsThemeLight(true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Works in two stages, and at most one runs per call: stage one needs the promotion date
     * invalid, while stage two returns early unless it is valid. For example, online with an
     * invalid promotion date, resumes one to five raise the counter from 0 to 5, and later resumes
     * create a pramotion. In stage two, with no purchase and an invalid offer date, the counter
     * climbs to 6, after which the discount observer is attached once promoPending is set.
     */
    private void checkPromotions() {
        if (Utility.isOnline(this) && !PreferenceUtills.getInstance(this).IsValidPramotionDate()) {
            if (promoCounter == 5) {
                new pramotion(this);
            } else {
                promoCounter++;
            }
        }
        if (!(PreferenceUtills.getInstance(this).IsValidPramotionDate() && !PreferenceUtills.getInstance(this).IsValidOfferDate()
                && !PurchasePrefs.getInstance(this).isPurchased())) {
            return;
        }
        if (promoCounter == 6) {
            if (!PreferenceUtills.getInstance(this).IsValidOfferDate() && promoPending) {
                // onDiscountResponse opens the offer dialog only for an active discount.
                dataRepository.discountData.observe(this, response -> onDiscountResponse(response));
            }
        } else {
            promoCounter++;
        }
    }

    /**
     * Keeps the emojis that match selectedCalendar's date and shows the icon of the first match.
     * Tapping the icon passes all matches to onEmojiDeleted through this activity as
     * EmojiListener.
     */
    private void showEmojiDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        DialogEmojiViewBinding dialogBinding = DialogEmojiViewBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        secondaryDialog = builder.create();
        secondaryDialog.show();

        ArrayList<EmojiBean> list = new ArrayList<>();
        if (emojiList.size() > 0) {
            for (int j = 0; j < emojiList.size(); j++) {
                if (selectedCalendar.get(Calendar.DATE) == emojiList.get(j).getDay()
                        && selectedCalendar.get(Calendar.MONTH) == emojiList.get(j).getMonth()
                        && selectedCalendar.get(Calendar.YEAR) == emojiList.get(j).getYear()) {
                    list.add(emojiList.get(j));
                }
            }
            dialogBinding.emojiImage.setImageDrawable(ContextCompat.getDrawable(this, iconResIds.get(list.get(0).getEmoji())));
        }
        dialogBinding.closeButton.setOnClickListener(view -> dismissEmojiDialog(view));
        dialogBinding.emojiImage.setOnClickListener(view -> onEmojiDeleteConfirm(MainActivity.this, list, view));
    }

    /**
     * A null list adds nothing. Each title is followed by a comma, which showHolidayList trims at
     * the end.
     */
    private void appendHolidayTitles(List<HolidaysDaysBean> list) {
        if (list != null) {
            for (HolidaysDaysBean bean : list) {
                holidayText.append(bean.getTitle()).append(",");
            }
        }
    }

    /**
     * Buy flow: a tap queries INAPP details for the offer SKU. Success launches the purchase with
     * the first SKU and closes the dialog; a purchase is then acknowledged, and
     * acknowledge_success records it through onPurchaseSuccess. An empty query or a failed
     * acknowledgement only closes the dialog.
     */
    private void showOfferDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogOfferBinding dialogBinding = DialogOfferBinding.inflate(getLayoutInflater());

        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();

        // Declared before purchaseListener, because onSuceessPurchase hands this listener to
        // acknowledgePurchase.
        AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
            @Override
            public void acknowledge_fail() {
                dialog.dismiss();
            }

            @Override
            public void acknowledge_success(Purchase purchase, BillingResult result) {
                onPurchaseSuccess(purchase);
                dialog.dismiss();
            }
        };

        BillingHelper billingHelper = new BillingHelper(this);

        PurchaseListener purchaseListener = new PurchaseListener() {
            @Override
            public void querySkuDetailsSuccess(BillingResult result, List<SkuDetails> skuDetailsList) {
                // Passing the anonymous listener itself routes the purchase result back to its own
                // onSuceessPurchase.
                billingHelper.launchPurchaseFlow(MainActivity.this, skuDetailsList.get(0), this);
                dialog.dismiss();
            }

            @Override
            public void onSuceessPurchase(BillingResult result, List<Purchase> purchases) {
                // Only the first purchase in the list is acknowledged.
                billingHelper.acknowledgePurchase(purchases.get(0), acknowledgeListener);
            }

            @Override
            public void querySkuDetailsEmpty(BillingResult result) {
                dialog.dismiss();
            }
        };

        dialogBinding.quitButton.setOnClickListener(view -> onOfferQuitClick(dialog, view));

        // Fills the title, the dates and the image whenever discountData delivers a response to
        // this observer.
        dataRepository.discountData.observe(this, response -> showOfferInfo(dialogBinding, response));

        // The buy button and the offer image share the same query logic.
        dialogBinding.buyButton.setOnClickListener(view -> onOfferBuyClick(billingHelper, purchaseListener, view));

        dialogBinding.offerImage.setOnClickListener(view -> onOfferBuyTap(billingHelper, purchaseListener, view));

    }

    /**
     * Follow-system mode clears both explicit flags, so init only ever applies the system mode for
     * it.
     */
    private void applySystemTheme(androidx.appcompat.app.AlertDialog dialog, View view) {
        PreferenceUtills.getInstance(this).setIsThemeSystem(true);
        PreferenceUtills.getInstance(this).setIsThemeLight(false);
        PreferenceUtills.getInstance(this).setIsThemeDark(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        dialog.dismiss();
    }

    /**
     * Called through onDayDataLoaded for each day the adapter reports. Both calendars move to that
     * day, so later dialogs and intents use it. Only the first call fills the panchang card,
     * todayCalendar and shareText. Festival, holiday and shub text refresh on every call.
     */
    private void onDayLoaded(CalendarDay day) {
        LocaleHelper.onAttach(this);
        selectedCalendar.set(day.getYear(), day.getMonth(), day.getDay());
        shubCalendar.set(day.getYear(), day.getMonth(), day.getDay());
        if (initCount == 0) {
            postPanchangDetails(day);
            todayCalendar.set(day.getYear(), day.getMonth(), day.getDay());
            initCount++;
            shareText = day.getPanchang().toString();
        }
        postFestivalText(day.getFestivals());
        postHolidayText(day.getHolidays());
        shubList = day.getShubMuhurthList();
        // shubList.get is only evaluated when the list is not empty, so a day without shub data
        // logs 0 instead of throwing.
        Log.e("shubbeanlistsize", day.getShubMuhurthList().size() + " , " + (shubList.isEmpty() ? 0 : shubList.get(selectedTab).size()));
        // Redraws the shub panel for the current tab from the new shubList.
        refreshShubMuhurth();
    }

    /**
     * A Handler built without arguments uses the current thread's looper. The update runs as a
     * later message on that thread, after the current callback has finished.
     */
    private void postFestivalText(List<String> festivalList) {
        final Handler handler = new Handler();
        handler.post(() -> showFestivalList(festivalList));
    }

    private void dismissSecondaryDialog(View view) {
        secondaryDialog.dismiss();
    }

    private void postHolidayText(HolidayLists holidayLists) {
        final Handler handler = new Handler();
        handler.post(() -> showHolidayList(holidayLists));
    }

    /**
     * Chooses entry 0 of each day's chandramasa list for the first language group and entry 1 for
     * the second, and keeps the text before the first "-". Padding cells have day 0, so the first
     * loop takes the first real day among the first seven cells and the second loop takes the last
     * real day among the final seven. For example, if cells 0 to 2 are padding, the start comes
     * from cell 3.
     */
    private void setMonthNames(ArrayList<CalendarDay> data) {
        switch (Utility.getLanguageForServer(0).toLowerCase()) {
            case "hi":
            case "bn":
            case "en":
            case "or":
            case "ta":
            case "ml": {
                for (int j = 0; j < 7; j++) {
                    if (data.get(j).getDay() != 0) {
                        chandramasaStart = data.get(j).getPanchang().getChandramasa().get(0).split("-")[0];
                        break;
                    }
                }

                for (int j = 0; j < 7; j++) {
                    if (data.get(data.size() - 1 - j).getDay() != 0) {
                        chandramasaEnd = data.get(data.size() - 1 - j).getPanchang().getChandramasa().get(0).split("-")[0];
                        break;
                    }
                }
            }
            break;
            case "gu":
            case "kn":
            case "mr":
            case "te": {
                for (int j = 0; j < 7; j++) {
                    if (data.get(j).getDay() != 0) {
                        chandramasaStart = data.get(j).getPanchang().getChandramasa().get(1).split("-")[0];
                        break;
                    }
                }

                for (int j = 0; j < 7; j++) {
                    if (data.get(data.size() - 1 - j).getDay() != 0) {
                        chandramasaEnd = data.get(data.size() - 1 - j).getPanchang().getChandramasa().get(1).split("-")[0];
                        break;
                    }
                }
            }
            break;
            default:
                break;
        }
        // If the whole month falls in one chandramasa, the header shows the same name on both
        // sides of the dash.
        binding.calendarLayout.headerLayout.monthNamesText.setText(chandramasaStart + " - " + chandramasaEnd);
        Log.e("setLocalMontNames", chandramasaStart + " : " + chandramasaEnd);
    }

    /**
     * analytics logs the buy click only when online. Offline, the user gets a toast and no screen
     * opens.
     */
    private void onBirthPdfClick() {
        if (Utility.isOnline(this)) {
            analytics.logEvent(0, "pdf_home_buy_click");
            startActivity(new Intent(this, BirthPDFPre.class));
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the app's store listing, then closes the dialog and finishes this activity.
     */
    private void onExitUpdateClick(View view) {
        Utility.gotoLink("https://play.google.com/store/apps/details?id=com.samvat.odiacalander", this);
        currentDialog.dismiss();
        finish();
    }

    private void onRateUsClick(View view) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.samvat.odiacalander");
        Utility.gotoLink(String.valueOf(uri), this);
        currentDialog.dismiss();
    }

    /**
     * Null data hides the drawer header. Non-null data fills it and swaps the install listener
     * that init set for one that opens the promotion link.
     */
    private void showPromotion(AppPromotionData data) {
        if (data != null) {
            promoView.setVisibility(View.VISIBLE);
            promoTitleView.setText(data.getTitle());
            promoDescriptionView.setText(data.getDescription());
            promoInstallButton.setText(getString(R.string.install));
            Glide.with(getApplicationContext()).load(data.getIconURL()).into(promoImageView);
            promoInstallButton.setOnClickListener(v -> onPromotionLinkClick(data, v));

        } else {
            promoView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener always returns true, so the bar marks the item selected even if navigation is
     * later refused. The refusal paths call setSelectedItemId to restore it.
     */
    private void setupNavigation() {
        binding.bottomNavLayout.bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavItemSelected(item));
    }

    private void updateMonthTitle() {
        binding.calendarLayout.headerLayout.monthTitleText.setText(Utility.getDate(selectedCalendar, "MMMM yyyy", LocaleHelper.getPersistedData(this)));
    }

    /**
     * Skips the transaction once the activity is finishing or destroyed. commit() throws if it
     * runs after the activity state is saved.
     */
    private void replaceFragment(Fragment fragment) {
        if (!this.isFinishing() && !this.isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(
                    R.id.frmMain,
                    fragment
            );
            transaction.commit();
        }
    }

    private void onExitClick(View view) {
        currentDialog.dismiss();
        finish();
    }

    /**
     * Deferred like the other post methods, so the card text updates after the adapter's callback
     * returns.
     */
    @SuppressLint("SetTextI18n")
    private void postPanchangDetails(CalendarDay day) {
        final Handler handler = new Handler();
        handler.post(() -> showPanchangDetails(day));
    }

    /**
     * Stores the tab, restyles the icons, counts a possible ad and then redraws the shub panel.
     * navigateSelectedTab, reached through showFullAd, does nothing unless a bottom-bar pick is
     * still pending.
     */
    private void onTabSelected(int index) {
        selectedTab = index;
        updateTabIcons();
        showFullAd();
        refreshShubMuhurth();
    }

    private void updatePanchangIcon() {
        binding.calendarLayout.panchangLayout.panchangIcon.setImageDrawable(ContextCompat.getDrawable(this, PanchangUtils.setPanchangIcon(selectedCalendar)));
    }

    private void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Only shows a toast. showPromotion replaces this listener once promotion data arrives.
     */
    private void onPromotionInstallClick(View view) {
        Toast.makeText(getApplicationContext(), "hi", Toast.LENGTH_LONG).show();
    }

    private void refreshShubMuhurth() {
        final Handler handler = new Handler();
        handler.post(() -> refreshShubView());
    }

    /**
     * showPromotion runs every time promotion data is delivered, including null, which hides the
     * header.
     */
    private void loadPromotion() {
        dataRepository
                .getPromotionData()
                .observe(this, data -> showPromotion(data));
    }

    /**
     * The system row gets a tick that matches the current night mode: a dark tick in day mode, a
     * white tick at night, and none when the mode is undefined. Explicit dark and light choices
     * each tick their own row.
     */
    private void showThemeDialog() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.customTheme);
        DialogThemeBinding dialogBinding = DialogThemeBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(dialogBinding.getRoot());
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (PreferenceUtills.getInstance(this).IsThemeSystem()) {
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're in day time
                    dialogBinding.systemCheck.setBackgroundResource(R.drawable.ic_baseline_done_24);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    dialogBinding.systemCheck.setBackgroundResource(R.drawable.ic_baseline_done_24_w);
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }
        if (PreferenceUtills.getInstance(this).IsThememeDark()) {
            dialogBinding.darkCheck.setBackgroundResource(R.drawable.ic_baseline_done_24_w);
        } else if (PreferenceUtills.getInstance(this).IsThememeLight()) {
            dialogBinding.lightCheck.setBackgroundResource(R.drawable.ic_baseline_done_24);
        }
        dialogBinding.closeButton.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.darkOption.setOnClickListener(view -> applyDarkTheme(dialog, view));
        dialogBinding.lightOption.setOnClickListener(view -> applyLightTheme(dialog, view));
        dialogBinding.systemOption.setOnClickListener(view -> applySystemTheme(dialog, view));
    }

    /**
     * Runs after fetchAndActivate completes, whether or not the fetch succeeded. Tracing the
     * branches: with rate on and update off, the rate dialog shows when the minimum version
     * exceeds 220 and date A is empty or IsDateA holds. Whenever update is on and the minimum
     * version exceeds 220, the exit-offer dialog shows. With both off, nothing shows.
     */
    private void onRemoteConfigReady(Task<Boolean> task) {
        if (remoteConfig.config.getBoolean("banner_enabled")) {
            Log.e("setBanners", "in2");
            setupBannerSlider();
            dataRepository.loadBanners(CalendarApplication.getInstance(), Utility.getLangForServer(), CalendarApplication.getInstance().getPackageName());
        }
        if (remoteConfig.isRateEnabled() && !remoteConfig.isUpdateEnabled()) {
            if (remoteConfig.getMinVersion() > 220 && (PreferenceUtills.getInstance(this).getDateA().equals("")
                    || PreferenceUtills.getInstance(this).IsDateA())) {
                // Date A is stamped before the dialog opens, so the next check uses this time.
                PreferenceUtills.getInstance(this).setDateA(Calendar.getInstance().getTime().toString());
                showRateDialog();
            }
        } else if (remoteConfig.isRateEnabled() || !remoteConfig.isUpdateEnabled()) {
            if (remoteConfig.isRateEnabled() && remoteConfig.isUpdateEnabled() && remoteConfig.getMinVersion() > 220) {
                showExitOfferDialog();
            }
        } else if (remoteConfig.getMinVersion() > 220) {
            showExitOfferDialog();
        }
        if (remoteConfig.isOfferEnabled()) {
            // promoPending is set before the discount load starts, so checkPromotions can attach
            // its observer.
            promoPending = true;
            dataRepository.loadDiscount(this);
        }
        f.c.a.a.c(this).d(f.c.a.b.b(remoteConfig.getAdsConfig()));
    }

    /**
     * The banner layout is inflated without a parent and then added to the container. showBanners
     * fills it whenever bannerData delivers a list.
     */
    private void setupBannerSlider() {
        Log.e("setupBannerSlider", "in");
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.layout_banner_slider, null, false);
        binding.bannerContainer.addView(bannerBinding.getRoot());
        dataRepository.bannerData.observe(this, list -> showBanners(list));
    }

    /**
     * Five columns. The position passed to onEmojiSelected is an index into iconResIds.
     */
    private void showEmojiPicker() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        DialogEmojiPickerBinding dialogBinding = DialogEmojiPickerBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(dialogBinding.getRoot());
        secondaryDialog = dialogBuilder.create();
        secondaryDialog.show();

        dialogBinding.closeButton.setOnClickListener(v -> dismissSecondaryDialog(v));
        dialogBinding.emojiRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        EmojiPickerAdapter emojiPickerAdapter = new EmojiPickerAdapter(iconResIds, this);
        dialogBinding.emojiRecycler.setAdapter(emojiPickerAdapter);
    }

    /**
     * Title, days, header month names, emojis and adapter are updated in that order. The one-shot
     * layout listener waits for the next grid layout, removes itself, and shows the tutorial after
     * 100 ms, so grid child 8 exists when showHomeTutorial reads it.
     */
    private void refreshCalendar() {
        updateMonthTitle();
        ArrayList<CalendarDay> calendarData = dataRepository.getMonthDays(selectedCalendar);
        if (calendarData.size() > 0) setMonthNames(calendarData);
        emojiList.clear();
        emojiList.addAll(dataRepository.getEmojis(this, selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.YEAR)));
        calendarAdapter.updateData(calendarData, selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.YEAR), emojiList);
        binding.calendarLayout.calendarGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new Handler().postDelayed(() -> {
                    showHomeTutorial();
                }, 100);
                binding.calendarLayout.calendarGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Not cancelable. Both buttons finish the activity; update first opens the store listing.
     */
    private void showExitOfferDialog() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        DialogExitOfferBinding dialogBinding = DialogExitOfferBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(dialogBinding.getRoot());
        currentDialog = dialogBuilder.create();
        currentDialog.setContentView(dialogBinding.getRoot());
        currentDialog.show();
        dialogBinding.updateButton.setOnClickListener(view -> onExitUpdateClick(view));
        dialogBinding.exitButton.setOnClickListener(view -> onExitClick(view));
    }

    private void onRateCloseClick(View view) {
        currentDialog.dismiss();
    }

    /**
     * Sends todayCalendar, the first loaded day, not the month being browsed. The button stays
     * disabled until onResume enables it again, which blocks repeated taps while PanchangActivity
     * starts.
     */
    private void openPanchang() {
        startActivity(new Intent(this, PanchangActivity.class).putExtra("day", todayCalendar.get(Calendar.DATE))
                .putExtra("month", todayCalendar.get(Calendar.MONTH))
                .putExtra("year", todayCalendar.get(Calendar.YEAR)));
        binding.calendarLayout.panchangLayout.panchangButton.setEnabled(false);
    }

    // Shows a full screen ad on every fifth day dialog
    void countFestivalAd() {
        // Counter values 0 to 3 only increment. At 4 it resets to 0 and loads the ad, so dialogs
        // one to four show none and the fifth shows one. The closed ad calls full_Ad_Closed, which
        // does nothing unless a bottom-bar pick is pending.
        if (festivalAdCounter == 4) {
            festivalAdCounter = 0;
            AdsManager.loadFullAd(this, "Google", this);
        } else {
            festivalAdCounter++;
        }
    }

    /**
     * Not cancelable, so the user must answer yes or no. Both answers are handled by the
     * onKundaliReward methods.
     */
    private void showKundaliRewardDialog() {
        LocaleHelper.onAttach(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.kundali));
        builder.setMessage(getResources().getString(R.string.rewardMessageKundali));
        builder.setPositiveButton(getResources().getString(R.string.lbl_yes), (di, i) ->
                onKundaliRewardYes(di, i)
        );
        builder.setNegativeButton(getResources().getString(R.string.lbl_no), (di, i) ->
                onKundaliRewardNo(di, i));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show(), so the colours are set after the dialog
        // appears. An undefined night mode is treated as day.
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.BLACK);
        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // Night mode is not active, we're in day time
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                nbutton.setTextColor(Color.BLACK);
                pbutton.setTextColor(Color.BLACK);
                break;
            case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're at night!
                nbutton.setTextColor(Color.WHITE);
                pbutton.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * Same structure as showKundaliRewardDialog, with horoscope strings and the horoscope yes and
     * no handlers.
     */
    public void showHoroscopeRewardDialog() {
        LocaleHelper.onAttach(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.bt_horoscope));
        builder.setMessage(getResources().getString(R.string.rewardMessage));
        builder.setPositiveButton(getResources().getString(R.string.lbl_yes), (di, i) ->
                onHoroscopeRewardYes(di, i)
        );
        builder.setNegativeButton(getResources().getString(R.string.lbl_no), (di, i) ->
                onHoroscopeRewardNo(di, i));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.BLACK);
        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // Night mode is not active, we're in day time
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                nbutton.setTextColor(Color.BLACK);
                pbutton.setTextColor(Color.BLACK);
                break;
            case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're at night!
                nbutton.setTextColor(Color.WHITE);
                pbutton.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * If both the system flag and an explicit flag are set, the system mode wins because it is
     * applied last. The repository, adapter, calendars and drawer header are set up here, before
     * onCreate loads data.
     */
    private void init() {
        if (PreferenceUtills.getInstance(this).IsThememeDark()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (PreferenceUtills.getInstance(this).IsThememeLight()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (PreferenceUtills.getInstance(this).IsThemeSystem()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // Order matters: map is position 0 and radio is position 1 in onMapOrRadioSelected.
        menuItems.add(new LabelValue(getString(R.string.map) + "\n", R.drawable.ic_baseline_my_location_24));
        menuItems.add(new LabelValue(getString(R.string.fm_radio), R.drawable.ic_baseline_radio_24));

        dataRepository = new PromotionViewModel();
        // Starts empty. refreshCalendar supplies the month days and emojis.
        calendarAdapter = new CalendarAdapter(null, 0, 0, this, this);
        binding.calendarLayout.calendarGrid.setAdapter(calendarAdapter);
        menuAdapter = new MenuAdapter(menuItems, this);
        binding.menuLayout.menuRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.menuLayout.menuRecycler.setAdapter(menuAdapter);
        selectedCalendar = Calendar.getInstance();
        shubCalendar = Calendar.getInstance();

        updateMonthTitle();

        // header view of the navigation drawer
        promoView = binding.navigationView.getHeaderView(0);
        // Stays hidden until showPromotion receives non-null data.
        promoView.setVisibility(View.GONE);

        promoTitleView = promoView.findViewById(R.id.tv_name);
        promoDescriptionView = promoView.findViewById(R.id.tv_des);
        promoInstallButton = promoView.findViewById(R.id.bt_install);

        promoInstallButton.setOnClickListener(v -> onPromotionInstallClick(v));
        // Both header buttons are handled by the onClick switch, under bt_removeads and
        // bt_kundaliPro.
        promoView.findViewById(R.id.bt_removeads).setOnClickListener(this);
        promoView.findViewById(R.id.bt_kundaliPro).setOnClickListener(this);
        promoImageView = promoView.findViewById(R.id.iv_image);

        binding.navigationView.setNavigationItemSelectedListener(this);

        remoteConfig = new RemoteConfigUtil();

        // The fetch is asynchronous. The night-mode code below and the rest of onCreate run before
        // onRemoteConfigReady.
        remoteConfig.config.fetchAndActivate().addOnCompleteListener(task -> onRemoteConfigReady(task));
        // The value passed below is true only in night mode; an undefined mode passes false, the
        // same as day.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // Night mode is not active, we're in day time
                f.c.a.a.c(this).e(false);
                break;
            case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're at night!
                f.c.a.a.c(this).e(true);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED: // We don't know what mode we're in, assume notnight
                f.c.a.a.c(this).e(false);
                break;
        }
    }

    /**
     * Tab mapping: vehicle 0, property 1, house 2, marriage 3. Only the selected tab gets the
     * highlight drawable, which has a night variant. In an undefined night mode the backgrounds
     * are left as they were.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateTabIcons() {
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // Night mode is not active, we're in day time
                binding.shubLayout.ivHouse.setBackground(selectedTab == 2 ? getDrawable(R.drawable.shub_tab_item_bg) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                binding.shubLayout.ivVehicle.setBackground(selectedTab == 0 ? getDrawable(R.drawable.shub_tab_item_bg) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                binding.shubLayout.ivProperty.setBackground(selectedTab == 1 ? getDrawable(R.drawable.shub_tab_item_bg) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                binding.shubLayout.ivMarraige.setBackground(selectedTab == 3 ? getDrawable(R.drawable.shub_tab_item_bg) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                binding.shubLayout.ivHouse.setBackground(selectedTab == 2 ? getDrawable(R.drawable.shub_tab_item_bg_night) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                binding.shubLayout.ivVehicle.setBackground(selectedTab == 0 ? getDrawable(R.drawable.shub_tab_item_bg_night) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                binding.shubLayout.ivProperty.setBackground(selectedTab == 1 ? getDrawable(R.drawable.shub_tab_item_bg_night) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                binding.shubLayout.ivMarraige.setBackground(selectedTab == 3 ? getDrawable(R.drawable.shub_tab_item_bg_night) : getDrawable(R.drawable.shub_tab_item_unselected_bg));
                break;
        }
    }

    /**
     * Highlights grid child 8 and the panchang card. The tutorial flag stays set until
     * onHomeTutorialDismissed clears it, and meanwhile onDayClicked ignores taps.
     */
    private void showHomeTutorial() {
        if (PreferenceUtills.getInstance(this).IsHomeTutorial()) {
            View[] views = new View[]{binding.calendarLayout.calendarGrid.getChildAt(8), binding.calendarLayout.panchangLayout.panchangCard};
            int[] title = new int[]{R.string.calendar};
            int[] msg = new int[]{R.string.calendar_des};
            String[] analType = new String[]{"calendar", "shub_murth", "holiday"};
            ShowcaseHelper.showShowcase(
                    this,
                    this,
                    views,
                    new String[]{"Calendar Clicked", "Shub Muhurth  Clicked", "Holiday Clicked"},
                    analType,
                    title,
                    msg);
        }
    }

    private void dismissEmojiDialog(View view) {
        secondaryDialog.dismiss();
    }

    private void onRateLaterClick(View view) {
        currentDialog.dismiss();
    }

    /**
     * Hands all matches to the listener, which is this activity, then closes the emoji viewer.
     */
    private void onEmojiDeleteConfirm(EmojiListener listener, ArrayList<EmojiBean> list, View view) {
        listener.onEmojiDeleted(list);
        secondaryDialog.dismiss();
    }

    /**
     * Today's date is stored as yyyy-MM-dd only when the discount is active; an inactive response
     * changes nothing.
     */
    private void onDiscountResponse(DiscountResponse response) {
        if (response.getActive()) {
            showOfferDialog();
            PreferenceUtills.getInstance(this).setOfferDate(Utility.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
        }
    }

    private void onOfferQuitClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        analytics.logEvent(1, "fa_festival_offer_quit");
    }

    /**
     * An empty list, or a first entry equal to the localized NA string, gives the empty-state
     * text. Otherwise the names are joined with commas and the trailing comma is removed; for
     * example, "A" and "B" become "A,B," and then "A,B".
     */
    private void showFestivalList(List<String> festivalText) {
        StringBuilder sb = new StringBuilder();
        if (festivalText.size() <= 0)
            sb = new StringBuilder(getBaseContext().getResources().getString(R.string.festival_today_empty_txt));
        else if (festivalText.get(0).equalsIgnoreCase(getString(R.string.na)))
            sb = new StringBuilder(getBaseContext().getResources().getString(R.string.festival_today_empty_txt));
        else {
            for (String fest : festivalText) {
                sb.append(fest).append(",");
            }
            sb.deleteCharAt(sb.toString().length() - 1);
        }
        binding.festivalLayout.festivalText.setText(sb);
    }

    /**
     * Adds the device zone's offset at each instant to the parsed start and end dates, then
     * formats them as dd-MM-yy in Asia/Kolkata. For example, a midnight-UTC date on a device at
     * UTC+05:30 gains 19,800,000 ms, becoming 05:30 UTC, which still formats as the same Kolkata
     * day. The image comes from the first file entry.
     */
    private void showOfferInfo(DialogOfferBinding offerBinding, DiscountResponse response) {
        offerBinding.titleText.setText(response.getTitle());
        offerBinding.descriptionText.setText(response.getDescription());
        TimeZone timeZone = TimeZone.getDefault();
        Date startDate = Utility.getDateFormatNew(response.getStartDate());
        Date endDate = Utility.getDateFormatNew(response.getEndDate());
        int startOffset = timeZone.getOffset(startDate.getTime());
        int endOffset = timeZone.getOffset(endDate.getTime());
        startDate.setTime(startDate.getTime() + startOffset);
        endDate.setTime(endDate.getTime() + endOffset);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        outputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String start = outputFormat.format(startDate);
        String end = outputFormat.format(endDate);
        offerBinding.startDateText.setText(getResources().getString(R.string.start_date).concat(start));
        offerBinding.endDateText.setText(getResources().getString(R.string.end_date).concat(end));
        Glide.with(this).asBitmap().load(response.getFile().get(0).getUrl()).into(offerBinding.offerImage);
    }

    /**
     * Titles are gathered in the order optional, public, school, bank. No titles at all gives the
     * empty-state text.
     */
    private void showHolidayList(HolidayLists listOfHolidays) {

        holidayText = new StringBuilder();
        appendHolidayTitles(listOfHolidays.getOptionalHolidays());
        appendHolidayTitles(listOfHolidays.getPublicHolidays());
        appendHolidayTitles(listOfHolidays.getSchoolHolidays());
        appendHolidayTitles(listOfHolidays.getBankHolidays());
        // Removes the comma left by appendHolidayTitles after the last title.
        if (holidayText.toString().length() > 0) {
            holidayText.deleteCharAt(holidayText.toString().length() - 1);
        } else {
            holidayText = new StringBuilder(getString(R.string.holiday_today_empty_txt));
        }
        binding.holidayLayout.holidayText.setText(holidayText);
    }

    /**
     * Identical to onOfferBuyTap. Each tap starts a new SKU query with the offer product id.
     */
    private void onOfferBuyClick(BillingHelper billingHelper, PurchaseListener purchaseListener, View view) {
        analytics.logEvent(1, "fa_festival_offer_purchase");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(getString(R.string.offer_key_pro));
        billingHelper.querySkuDetails(BillingClient.SkuType.INAPP, purchaseListener, this, skuList);
    }

    /**
     * The target is the app URL followed directly by the bundle id, with no separator added. The
     * drawer closes before the link opens.
     */
    private void onPromotionLinkClick(AppPromotionData data, View v) {
        closeDrawer();
        Uri targetUrl = Uri.parse(data.getAppURL() + data.getBundleId());
        Utility.gotoLink(String.valueOf(targetUrl), this);
    }

    // Shows a full screen ad on every fifth call, otherwise goes straight to the pending tab
    private void showFullAd() {
        // The counter is incremented after both branches, so it is 1 after an ad. Starting from 0,
        // calls at 0 to 3 navigate at once and the call at 4 shows the ad; after that, calls at 1
        // to 3 navigate and the next ad comes when the counter is 4 again.
        if (adCounter == 4) {
            adCounter = 0;
            adShown = true;
            AdsManager.loadFullAd(this, "Google", this);
        } else {
            // Without an ad, navigation happens now. With an ad, full_Ad_Closed or full_Ad_failed
            // runs it later, which is why pendingNavId is kept until then.
            navigateSelectedTab();
        }
        adCounter = adCounter + 1;
    }

    private void onOfferBuyTap(BillingHelper billingHelper, PurchaseListener purchaseListener, View view) {
        analytics.logEvent(1, "fa_festival_offer_purchase");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(getString(R.string.offer_key_pro));
        billingHelper.querySkuDetails(BillingClient.SkuType.INAPP,  purchaseListener, this, skuList);
    }

    /**
     * The date texts come from selectedCalendar and the panchang fields from the first entry of
     * each list. A day with no panchang leaves the card unchanged but is still stored in
     * selectedDay.
     */
    private void showPanchangDetails(CalendarDay day) {
        PanchangBeen panchangBeen = day.getPanchang();
        selectedDay = day;
        if (panchangBeen != null) {
            binding.calendarLayout.panchangLayout.dayText.setText(Utility.getDate(selectedCalendar, "dd", LocaleHelper.getPersistedData(this)));
            binding.calendarLayout.panchangLayout.monthText.setText(Utility.getDate(selectedCalendar, "MMMM", LocaleHelper.getPersistedData(this)));
            binding.calendarLayout.panchangLayout.yearText.setText(Utility.getDate(selectedCalendar, "yyyy", LocaleHelper.getPersistedData(this)));

            binding.calendarLayout.panchangLayout.sunriseText.setText(getString(R.string.sunrise) + " : " + panchangBeen.getSunrise().get(0));
            binding.calendarLayout.panchangLayout.sunsetText.setText(getString(R.string.sunset) + " : " + panchangBeen.getSunset().get(0));
            binding.calendarLayout.panchangLayout.moonriseText.setText(getString(R.string.moonrise) + " : " + panchangBeen.getMoonrise().get(0));
            binding.calendarLayout.panchangLayout.moonsetText.setText(getString(R.string.moonset) + " : " + panchangBeen.getMoonset().get(0));
            binding.calendarLayout.panchangLayout.chandramasaText.setText(panchangBeen.getChandramasa().get(0));
            binding.calendarLayout.panchangLayout.tithiText.setText(panchangBeen.getTithi().get(0));
            binding.calendarLayout.panchangLayout.pakshaText.setText(panchangBeen.getPaksha().get(0));
            binding.calendarLayout.panchangLayout.shakaSamvatText.setText(panchangBeen.getShakaSamvat().get(0));
            updatePanchangIcon();
        }
    }

    private void showExitDialog() {
        UiUtils.showExit(this, this);
    }

    /**
     * Shows the empty state in three cases: no lists, an empty list for the current tab, or a
     * first muhurat equal to the localized NA string. Otherwise it shows the first entry's
     * muhurat, nakshatra and tithi, with the date taken from shubCalendar.
     */
    private void refreshShubView() {
        Log.e("setshubdata", "in in ");
        Log.e("setshubdata", "year : " + shubCalendar.get(Calendar.YEAR));
        if (!shubList.isEmpty()) {
            Log.e("setshubdata", "in2");
            List<ShubMuhuruthBean> shubMuhuruthBeen = shubList.get(selectedTab);
            if (shubMuhuruthBeen.size() > 0) {
                binding.shubLayout.shubContent.setVisibility(View.VISIBLE);
                binding.shubLayout.shubEmpty.setVisibility(View.GONE);
                binding.shubLayout.shubPlaceholder.setVisibility(View.GONE);
                Log.e("setshubdata", "in3");
                ShubMuhuruthBean bean = shubMuhuruthBeen.get(0);
                if (!bean.getMuhurat().get(0).equalsIgnoreCase(getString(R.string.na))) {
                    Log.e("setshubdata", "in4" + bean.getNakshatra());
                    binding.shubLayout.shubDate.setText(Utility.getDate(shubCalendar, "dd MMMM yyyy"));
                    binding.shubLayout.shubMuhurat.setText(bean.getMuhurat().get(0));
                    binding.shubLayout.shubNakshatra.setText(bean.getNakshatra().get(0));
                    binding.shubLayout.shubTithi.setText(bean.getTithi().get(0));
                } else {
                    binding.shubLayout.shubEmpty.setVisibility(View.VISIBLE);
                    binding.shubLayout.shubContent.setVisibility(View.GONE);
                }
            } else {
                binding.shubLayout.shubEmpty.setVisibility(View.VISIBLE);
                binding.shubLayout.shubContent.setVisibility(View.GONE);
            }
        } else {
            binding.shubLayout.shubEmpty.setVisibility(View.VISIBLE);
            binding.shubLayout.shubContent.setVisibility(View.GONE);
        }
    }

    private boolean onNavItemSelected(MenuItem item) {
        // The id is held until navigateSelectedTab runs, either now or after an ad.
        pendingNavId = item.getItemId();
        showFullAd();
        return true;
    }

    /**
     * Creates one page for each non-empty image1, image2 and image3 of each banner, and every page
     * carries its banner's title, description, link and sharable flag. For example, banners with
     * three images and one image give four pages. A null or empty list only logs, which leaves the
     * slider as inflated.
     */
    private void showBanners(List<BannerData> list) {

        if (list != null && list.size() > 0) {
            bannerBinding.sliderLayout.setVisibility(View.VISIBLE);
            bannerBinding.placeholder.setVisibility(View.GONE);
            List<Fragment> fragments = new ArrayList<>();
            for (BannerData banner : list) {
                BannerImages images = banner.image;
                if (images != null) {
                    if (images.getImage1() != null && !"".equals(images.getImage1())) {
                        fragments.add(BannerFragment.newInstance(images.getImage1(), banner.title, banner.description, banner.link, banner.issharable));
                    }
                    if (images.getImage2() != null && !"".equals(images.getImage2())) {
                        fragments.add(BannerFragment.newInstance(images.getImage2(), banner.title, banner.description, banner.link, banner.issharable));
                    }
                    if (images.getImage3() != null && !"".equals(images.getImage3())) {
                        fragments.add(BannerFragment.newInstance(images.getImage3(), banner.title, banner.description, banner.link, banner.issharable));
                    }
                }
            }
            BannerPagerAdapter adapter = new BannerPagerAdapter
                    (getSupportFragmentManager(), fragments);
            bannerBinding.viewPager.setAdapter(adapter);

            bannerSlider = new BannerSlider(getApplicationContext(), bannerBinding.indicatorLayout, bannerBinding.viewPager);
            bannerSlider.setPageCount(fragments.size());
            bannerSlider.setCurrentPage(0);
            bannerSlider.startSliding();
        } else
            Log.e("setupBannerSlider", "null");
    }

    @Override
    public void BillingError(String error, String string) {
        // Shows the second argument, not the error code.
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShubMuhurthClicked() {
        openPanchang();
    }

    /**
     * Wraps selectedDay in a one-element list so showDayDialog can be reused with index 0. Tithi
     * type 1, 2 or 3 selects a coloured style; any other type uses the default.
     */
    @Override
    public void onCalendarClicked() {
        ArrayList<CalendarDay> list = new ArrayList<>();
        list.add(selectedDay);
        if (!list.isEmpty())
            showDayDialog(0, list, UiUtils.getTithyType(list.get(0).getPanchang().getTithi().get(0)) == 1 ? R.style.CustomAlertDialogRed :
                    UiUtils.getTithyType(list.get(0).getPanchang().getTithi().get(0)) == 2 ? R.style.CustomAlertDialogAmavsya :
                            UiUtils.getTithyType(list.get(0).getPanchang().getTithi().get(0)) == 3 ? R.style.CustomAlertDialogPournami : R.style.CustomAlertDialog);


    }

    @Override
    public void onPublicHolidayClicked(int year, int month, int tab) {
        // The tab is sent as the "name" extra. The day dialog passes 0 for public, 1 for bank, 2
        // for school and 3 for optional holidays.
        startActivity(new Intent(getApplicationContext(), HolidayActivity.class).putExtra("year", year)
                .putExtra("month", month).putExtra("name", tab));
    }


    @Override
    public void onRewarded(int type) {
        // The reward stays valid until this moment tomorrow. It is stored as Date.toString text,
        // and the preference getters read it back.
        Calendar tomorrowDateTime = Calendar.getInstance();
        tomorrowDateTime.add(Calendar.DATE, 1);
        Intent intent;
        if (type == 101) {
            PreferenceUtills.getInstance(this).setValidDate(tomorrowDateTime.getTime().toString());
            // From the bottom bar, the fragment replaces the home layout in place, and the method
            // returns before starting HoroscopeActivity.
            if (horoscopePending) {
                replaceFragment(new HoroscopeFragment());
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                binding.homeLayout.setVisibility(View.GONE);
                return;
            }
            intent = new Intent(this, HoroscopeActivity.class);
        } else {
            // Any type other than 101 is treated as kundali: it stores the valid date, raises the
            // kundali count by one and opens the dashboard.
            PreferenceUtills.getInstance(this).setValidKundaliDate(tomorrowDateTime.getTime().toString());
            int kundaliCount = PreferenceUtills.getInstance(this).getKundaliCount();
            kundaliCount++;
            PreferenceUtills.getInstance(this).setKundaliCount(kundaliCount);
            intent = new Intent(this, KundaliDashBoardActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onEmojiSelected(int position) {
        analytics.logEvent(13, "select_confirm_emoji");
        secondaryDialog.dismiss();
        currentDialog.dismiss();
        dataRepository.addEmoji(this, new EmojiBean(selectedCalendar.get(Calendar.DATE), position, selectedIndex, selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.DATE)));
        refreshCalendar();
        scheduleWidgetUpdate();
    }

    public void navigateSelectedTab() {
        // Does nothing when no pick is pending. An unknown id returns early and leaves
        // pendingNavId set. The horoscope and more branches leave selectedNavId unchanged.
        if (pendingNavId != 0) {
            Fragment fragment = null;
            switch (pendingNavId) {
                case R.id.holiday:
                    binding.homeLayout.setVisibility(View.GONE);
                    binding.fragmentContainer.setVisibility(View.VISIBLE);
                    selectedNavId = R.id.holiday;
                    fragment = HolidayFragment.newInstance(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH));
                    break;
                case R.id.home_nav:
                    binding.homeLayout.setVisibility(View.VISIBLE);
                    binding.fragmentContainer.setVisibility(View.GONE);
                    selectedNavId = R.id.home_nav;
                    break;
                case R.id.horoscope:
                    // Set before the checks, so a reward earned from the prompt below shows the
                    // fragment in place.
                    horoscopePending = true;
                    if (PurchasePrefs.getInstance(this).isPurchased() || PreferenceUtills.getInstance(this).IsValidDate()) {
                        binding.homeLayout.setVisibility(View.GONE);
                        binding.fragmentContainer.setVisibility(View.VISIBLE);
                        fragment = new HoroscopeFragment();
                    } else {
                        if (Utility.isOnline(getApplicationContext())) {
                            showHoroscopeRewardDialog();
                        } else {
                            // Offline: undoes the count, restores the previous item and explains
                            // with a toast.
                            adCounter--;
                            binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case R.id.more:
                    onKundaliClick();
                    break;
                case R.id.shubh_muhurth:
                    binding.homeLayout.setVisibility(View.GONE);
                    binding.fragmentContainer.setVisibility(View.VISIBLE);
                    selectedNavId = R.id.shubh_muhurth;
                    fragment = ShubMuhurthFragment.newInstance(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), 0);
                    break;
                default:
                    return;
            }
            // The fragment stays null for home, for more and for a horoscope tab that is gated, so
            // no transaction runs in those cases.
            if (fragment != null)
                replaceFragment(fragment);
            pendingNavId = 0;
        }
    }

    @Override
    public void onBankHolidayClicked(int year, int month, int tab) {
        // Same as the other holiday handlers. The day dialog passes tab 1 for bank holidays.
        startActivity(new Intent(getApplicationContext(), HolidayActivity.class).putExtra("year", year)
                .putExtra("month", month).putExtra("name", tab));
    }

    @Override
    public void OnExitPramotionFail() {
        // runOnUiThread makes the exit dialog build on the UI thread, whatever thread delivers
        // this callback.
        this.runOnUiThread(() -> {
            showExitDialog();
        });
    }

    @Override
    public void onRewardFailed(String networkName, int type) {
        // A failure from a network other than the default is retried on that same network. A
        // failure on the default network still opens the feature, type 102 for kundali and
        // otherwise horoscope, with a toast; no valid date is stored.
        if (!AdsManager.defaultNetwork.equals(networkName)) {
            AdsManager.loadRewardAd(this, networkName, this, type);
        } else {
            Intent intent = (type == 102) ? new Intent(this, KundaliDashBoardActivity.class) : new Intent(this, HoroscopeActivity.class);
            startActivity(intent);
            Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEmojiDeleted(ArrayList<EmojiBean> list) {
        analytics.logEvent(12, "delete_confirm_emoji");
        // Deletes by the emoji index of the first match. The grid is then updated directly from
        // fresh month data, without refreshCalendar's title, header names or tutorial listener.
        dataRepository.deleteEmoji(this, selectedCalendar.get(Calendar.DATE), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.YEAR), list.get(0).getEmoji());
        emojiList.clear();
        emojiList.addAll(dataRepository.getEmojis(this, selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.YEAR)));
        calendarAdapter.updateData(dataRepository.getMonthDays(selectedCalendar), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.YEAR), emojiList);
        scheduleWidgetUpdate();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.nav_setting) {
            intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            Utility.share(this);
        } else if (id == R.id.nav_rate) {
            Utility.showCustomRateMeDialog(this, getSupportFragmentManager());
        } else if (id == R.id.nav_more) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(intent);
        } else if (id == R.id.nav_contactUs) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{getString(R.string.emai_id)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_sub));

            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
            emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"cc@example.com"});
            emailIntent.setType("text/html");
            // setPackage limits the send intent to that one mail app. The chooser only wraps it.
            emailIntent.setPackage("com.google.android.gm");
            intent = Intent.createChooser(emailIntent, "Send mail");

            startActivity(intent);
        } else if (id == R.id.nav_theme) {
            showThemeDialog();
        }
        closeDrawer();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved locale before any resources are resolved for this
        // activity.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onMapOrRadioSelected(int pos) {
        Intent intent;
        // Positions follow the order of menuItems in init; any other position does nothing.
        switch (pos) {
            case 0:
                intent = new Intent(this, MapImage.class);
                break;
            case 1:
                analytics.logEvent(R.id.linLayout, "radio_click");
                intent = new Intent(this, RadioActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Sizes the window to 97% by 87% of the screen; for example, 1080 by 2340 pixels gives 1047 by
     * 2035 after truncation. Each call counts toward countFestivalAd. The dialog fills its icons,
     * emoji buttons, festival list and four holiday lists from the day at the given index.
     */
    public void showDayDialog(int index, ArrayList<CalendarDay> list, int style) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, style);
        DialogDayBinding dialogBinding = DialogDayBinding.inflate(getLayoutInflater());
        dialogBinding.setDetails(list.get(index).details);
        dialogBuilder.setView(dialogBinding.getRoot());
        currentDialog = dialogBuilder.create();
        currentDialog.setContentView(dialogBinding.getRoot());
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.97);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.87);
        currentDialog.getWindow().setLayout(width, height);
        currentDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        currentDialog.getWindow().setDimAmount(0.5f);
        currentDialog.show();
        // Counted after show(), so the ad loads over the open dialog on every fifth dialog.
        countFestivalAd();

        // Any emoji on this day swaps the add button for the delete button. The counter only stops
        // the swap from repeating for later matches.
        int emojiCount = 0;
        for (int j = 0; j < emojiList.size(); j++) {
            if (emojiList.get(j).getDay() == list.get(index).getDay()
                    && emojiList.get(j).getMonth() == list.get(index).getMonth()
                    && emojiList.get(j).getYear() == list.get(index).getYear()) {
                emojiCount++;
                if (emojiCount == 1) {
                    dialogBinding.deleteEmoji.setVisibility(View.VISIBLE);
                    dialogBinding.addEmoji.setVisibility(View.GONE);
                }
            }
        }
        dialogBinding.pakshaLabel.setText(getString(R.string.paksha).concat(getString(R.string.new_line)));
        // The panchang icon is based on selectedCalendar, not on the day at the given index.
        dialogBinding.panchangIcon.setImageDrawable(ContextCompat.getDrawable(this, PanchangUtils.setPanchangIcon(selectedCalendar)));
        dialogBinding.panchangIcon.refreshDrawableState();
        dialogBinding.yearText.setText(String.valueOf(list.get(index).getYear()));
        dialogBinding.dayText.setText(String.valueOf(list.get(index).getDay()));
        dialogBinding.monthYearText.setText(Utility.getDate(selectedCalendar, "MMMM yyyy", LocaleHelper.getPersistedData(this)));

        // Festivals are joined with a leading space each; for example, "A" and "B" give " A B".
        // getFestType classifies this text, and types 12, 10, 7 and 6 show an icon while others
        // leave it as the layout sets it.
        StringBuilder festivals = new StringBuilder();
        if (list.get(index).getPanchang().getFestivals().size() > 0) {
            for (int i = 0; i < list.get(index).getPanchang().getFestivals().size(); i++) {
                festivals.append(" ").append(list.get(index).getPanchang().getFestivals().get(i));
            }
        }
        switch (UiUtils.getFestType(festivals.toString())) {
            case 12:
                dialogBinding.festivalIcon.setVisibility(View.VISIBLE);
                dialogBinding.festivalIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sankranti));
                break;
            case 10:
                dialogBinding.festivalIcon.setVisibility(View.VISIBLE);
                dialogBinding.festivalIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shivaratri));
                break;
            case 7:
                dialogBinding.festivalIcon.setVisibility(View.VISIBLE);
                dialogBinding.festivalIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_karthigai));
                break;
            case 6:
                dialogBinding.festivalIcon.setVisibility(View.VISIBLE);
                dialogBinding.festivalIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pradosh));
                break;
        }

        dialogBinding.chandramasaText.setText(list.get(index).getPanchang().getChandramasa().get(0));

        // Types 1, 4, 5 and 8 set a tithi icon. Any other type hides the icon but keeps its space.
        switch (UiUtils.getTithyType(list.get(index).getPanchang().getTithi().get(0))) {
            case 1:
                dialogBinding.tithiIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ekadashi));
                break;
            case 4:
                dialogBinding.tithiIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ashtami));
                break;
            case 5:
                dialogBinding.tithiIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_chaturthi));
                break;
            case 8:
                dialogBinding.tithiIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_sashti));
                break;
            default:
                dialogBinding.tithiIcon.setVisibility(View.INVISIBLE);
        }

        if (list.get(index).getHolidays().getOptionalHolidays().size() != 0) {
            List<String> optionalList = new ArrayList<String>();
            for (int j = 0; j < list.get(index).getHolidays().getOptionalHolidays().size(); j++) {
                optionalList.add(list.get(index).getHolidays().getOptionalHolidays().get(j).title);
            }
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, optionalList);
            dialogBinding.optionalHolidayList.setAdapter(itemsAdapter);
        } else
            dialogBinding.optionalHolidayList.setVisibility(View.GONE);

        dialogBinding.addEmoji.setOnClickListener(view -> onAddEmojiClicked());

        dialogBinding.deleteEmoji.setOnClickListener(view -> onDeleteEmojiClicked());

        List<String> festivalMonth = list.get(index).getPanchang().getFestivals();
        // An empty list, or a first entry equal to the literal "NA", hides the festival list.
        if (festivalMonth.size() == 0 || festivalMonth.get(0).equals("NA")) {
            dialogBinding.festivalList.setVisibility(View.GONE);
        } else {
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, festivalMonth);
            dialogBinding.festivalList.setAdapter(itemsAdapter);
        }

        List<String> publicList = new ArrayList<String>();

        if (list.get(index).getHolidays().getPublicHolidays().size() != 0) {
            for (int j = 0; j < list.get(index).getHolidays().getPublicHolidays().size(); j++) {
                publicList.add(list.get(index).getHolidays().getPublicHolidays().get(j).title);
            }

            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, publicList);
            dialogBinding.publicHolidayList.setAdapter(itemsAdapter);
        } else
            dialogBinding.publicHolidayList.setVisibility(View.GONE);

        List<String> bankList = new ArrayList<String>();
        if (list.get(index).getHolidays().getBankHolidays().size() != 0) {
            for (int j = 0; j < list.get(index).getHolidays().getBankHolidays().size(); j++) {
                bankList.add(list.get(index).getHolidays().getBankHolidays().get(j).title);
            }

            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, bankList);
            dialogBinding.bankHolidayList.setAdapter(itemsAdapter);
        } else
            dialogBinding.bankHolidayList.setVisibility(View.GONE);

        List<String> scholarList = new ArrayList<String>();
        if (list.get(index).getHolidays().getSchoolHolidays().size() != 0) {
            for (int j = 0; j < list.get(index).getHolidays().getSchoolHolidays().size(); j++) {
                scholarList.add(list.get(index).getHolidays().getSchoolHolidays().get(j).title);
            }
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.mylist, R.id.tvText, scholarList);
            dialogBinding.schoolHolidayList.setAdapter(itemsAdapter);
        } else {
            dialogBinding.schoolHolidayList.setVisibility(View.GONE);
        }

        // Copied into locals so the lambdas below capture a fixed date, even if selectedCalendar
        // changes while the dialog is open.
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH);
        int date = selectedCalendar.get(Calendar.DATE);

        // Tab numbers: optional 3, public 0, bank 1, school 2. Any row opens HolidayActivity for
        // the whole month.
        dialogBinding.optionalHolidayList.setOnItemClickListener((v, view, i, l) -> onOptionalHolidayClicked(year, month, 3));

        dialogBinding.publicHolidayList.setOnItemClickListener((v, view, i, l) -> onPublicHolidayClicked(year, month, 0));

        dialogBinding.bankHolidayList.setOnItemClickListener((v, view, i, l) -> onBankHolidayClicked(year, month, 1));

        dialogBinding.schoolHolidayList.setOnItemClickListener((v, view, i, l) -> onSchoolHolidayClicked(year, month, 2));

        dialogBinding.closeButton.setOnClickListener(view -> onDayDialogCloseClick(view));

        dialogBinding.cancelButton.setOnClickListener(view -> onDayDialogCancelClick(view));

        // onPanchangClicked ignores these arguments and reads selectedCalendar again.
        dialogBinding.panchangButton.setOnClickListener(view -> onPanchangClicked(year, month, date));


        dialogBinding.festivalList.setOnItemClickListener((adapterView, view, i, l) -> onFestivalClicked(year, month));

        // Every dismissal, by close, cancel or other means, goes through onHomeTutorialDismissed.
        currentDialog.setOnDismissListener(dialog -> onHomeTutorialDismissed(dialog));

    }

    @Override
    public void onBannerClicked(String value, String type) {
        DebugLog.log("TAG", "link:" + value);
        linkIntent = Utility.getScreenUri(value, "");
        if (value != null && !"".equals(value)) {
            if (value.toLowerCase().contains("whatsapp")) {
                Utility.shareViaWhatsApp(this, Uri.parse(value));
            } else if (value.equals("Panchang") || value.equals("Holiday") || value.equals("Horoscope") ||
                    value.equals("ShubMuhuruth") || value.equals("Festival") || value.equals("Fasting")) {
                startActivity(linkIntent);
            } else {
                return;
            }
            if (this.bannerSlider != null)
                this.bannerSlider.refresh();
        }
    }

    @Override
    public void full_Ad_Closed() {
        // Runs the pending bottom-bar navigation once the ad is gone.
        navigateSelectedTab();
    }


    @Override
    public void full_Ad_failed(String networkName) {
        // A failure on a network other than "Google" retries the ad on that same network. A
        // failure on "Google" itself gives up and navigates.
        if (!"Google".equals(networkName)) {
            AdsManager.loadFullAd(this, networkName, this);
        } else
            navigateSelectedTab();
    }

    @Override
    public void onAddEmojiClicked() {
        // Logs the click and opens the emoji picker over the day dialog.
        analytics.logEvent(10, "add_emoji");
        showEmojiPicker();
    }

    @Override
    public void onFestivalClicked(int year, int month) {
        startActivity(new Intent(getApplicationContext(), FastingActivity.class).putExtra("year", year)
                .putExtra("month", month));
    }

    public void scheduleWidgetUpdate() {
        // A one-time job tagged grid_widget_update, with the update_widget flag set. It is queued
        // with the application context, so it does not depend on this activity.
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("update_widget", true);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GridWidgetUpdateWorker.class)
                .addTag("grid_widget_update")
                .setInputData(dataBuilder.build())
                .build();
        WorkManager.getInstance(CalendarApplication.getInstance()).enqueue(request);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. On the home tab it opens ExitPramotionDialog, and if
        // that reports failure, OnExitPramotionFail shows the exit dialog.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else if (binding.bottomNavLayout.bottomNavigation.getSelectedItemId() == R.id.home_nav) {
            new ExitPramotionDialog(this, this);
        } else {
            // The decrement offsets the showFullAd call that setSelectedItemId fires. The home
            // layout is also shown directly.
            adCounter--;
            binding.bottomNavLayout.bottomNavigation.setSelectedItemId(R.id.home_nav);
            binding.homeLayout.setVisibility(View.VISIBLE);
            binding.fragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBillingServiceDisconnected(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_menu:
                openDrawer();
                break;
            case R.id.iv_vehicle:
                // Shub tab indices here match updateTabIcons and the order of lists in shubList.
                onTabSelected(0);
                break;
            case R.id.iv_property:
                onTabSelected(1);
                break;
            case R.id.iv_house:
                onTabSelected(2);
                break;
            case R.id.iv_marraige:
                onTabSelected(3);
                break;
            case R.id.cly_birth_buy_parent:
                onBirthPdfClick();
                break;
            case R.id.ly_panchang:
                openPanchang();
                break;
            case R.id.ly_holiday:
                intent = new Intent(this, HolidayActivity.class).putExtra("year", selectedCalendar.get(Calendar.YEAR))
                        .putExtra("month", selectedCalendar.get(Calendar.MONTH));
                startActivity(intent);
                break;
            case R.id.ly_festival:
                intent = new Intent(this, FastingActivity.class).putExtra("year", selectedCalendar.get(Calendar.YEAR))
                        .putExtra("month", selectedCalendar.get(Calendar.MONTH));
                startActivity(intent);
                break;
            case R.id.ly_shub:
                intent = new Intent(this, ShubActivity.class).putExtra("year", selectedCalendar.get(Calendar.YEAR))
                        .putExtra("month", selectedCalendar.get(Calendar.MONTH));
                startActivity(intent);
                break;
            case R.id.ly_lizard:
                intent = new Intent(this, LizardAstrologyActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_astrolog:
                onAstrologClick();
                break;
            case R.id.ly_syllable:
                intent = new Intent(this, SyllablesActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_rate_us:
            case R.id.rate:
                Utility.showCustomRateMeDialog(this, getSupportFragmentManager());
                break;
            case R.id.bt_kundaliPro:
                onKundaliClick();
                break;
            case R.id.bt_removeads:
                intent = new Intent(this, AdFreeActivity.class);
                startActivity(intent);
                closeDrawer();
                break;
            case R.id.search:
                intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.share:
                Utility.share(this);
                break;
            case R.id.linShare:
                Utility.openWhatsApp(this, shareText);
                break;
            case R.id.iv_prev:
                // Browsing stops at January 2022 on the back side and December 2023 on the forward
                // side. Next logs analytics before its bound check, and previous does not log.
                if (selectedCalendar.get(Calendar.YEAR) == 2022 && selectedCalendar.get(Calendar.MONTH) == 0)
                    break;
                selectedCalendar.add(Calendar.MONTH, -1);
                // The month changes first and the grid refreshes before the ad counter runs.
                // navigateSelectedTab, reached through showFullAd, does nothing unless a
                // bottom-bar pick is pending.
                refreshCalendar();
                showFullAd();
                break;
            case R.id.iv_next:
                analytics.logEvent(14, "next_month_grid");
                if (selectedCalendar.get(Calendar.YEAR) == 2023 && selectedCalendar.get(Calendar.MONTH) == 11)
                    return;
                selectedCalendar.add(Calendar.MONTH, 1);
                refreshCalendar();
                showFullAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means no saved fragment state is restored,
        // and every creation starts on home.
        super.onCreate(null);
        LocaleHelper.onAttach(this);
        selectedNavId = R.id.home_nav;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setClickHandler(this);
        rootLayout = findViewById(R.id.layout_main_activity);
        // This order fixes each emoji index: circle 0, wrong 1, square 2, star 3, tick 4. Saved
        // EmojiBean values depend on it.
        iconResIds.add(R.drawable.circle);
        iconResIds.add(R.drawable.wrong);
        iconResIds.add(R.drawable.square);
        iconResIds.add(R.drawable.star);
        iconResIds.add(R.drawable.tick);
        analytics = new Analytics(this);
        Utility.setAlaram(this);
        Utility.preventCapture(this);
        // init must run before loadPromotion and refreshCalendar, which use the repository and
        // adapter it creates. The listener is attached last.
        init();
        loadPromotion();
        refreshCalendar();
        setupNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offsets the showFullAd call that the following setSelectedItemId fires, so returning to
        // this screen does not count toward an ad.
        adCounter--;
        binding.bottomNavLayout.bottomNavigation.setSelectedItemId(selectedNavId);
        // Enables the button again after openPanchang disabled it.
        binding.calendarLayout.panchangLayout.panchangButton.setEnabled(true);
        updateAd();
        // adShown skips checkPromotions once, on the resume right after an ad.
        if (!adShown)
            checkPromotions();
        else
            adShown = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        f.b.b.e_2.b(this);
        // The rate dialog opens only when the rate-status preference is set and the check call
        // with 2 and 4 returns true.
        if (PreferenceUtills.getInstance(this).IsRateStatus() && f.b.b.e_2.e(this, 2, 4)) {
            Utility.showCustomRateMeDialog(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onPanchangClicked(int year, int month, int date) {
        // Sends selectedCalendar's day, month and year, whatever values the caller passed.
        startActivity(new Intent(this, PanchangActivity.class).putExtra("day", selectedCalendar.get(Calendar.DATE))
                .putExtra("month", selectedCalendar.get(Calendar.MONTH))
                .putExtra("year", selectedCalendar.get(Calendar.YEAR)));
    }

    @Override
    public void onDeleteEmojiClicked() {
        analytics.logEvent(11, "delete_emoji");
        // The day dialog is dismissed before the emoji viewer opens, which also runs the day
        // dialog's dismiss listener.
        currentDialog.dismiss();
        showEmojiDialog();
    }

    @Override
    public void onDayDataLoaded(CalendarDay day) {
        onDayLoaded(day);
    }

    @Override
    public void onSchoolHolidayClicked(int year, int month, int tab) {
        startActivity(new Intent(getApplicationContext(), HolidayActivity.class).putExtra("year", year)
                .putExtra("month", month).putExtra("name", tab));
    }

    @Override
    public void onDayClicked(int index, ArrayList<CalendarDay> list) {
        // String.valueOf turns a null holidays object into "null", so days without holiday data
        // are ignored. Taps are also ignored while the home tutorial is active. Tithi types 1, 2
        // and 3 pick the coloured dialog styles.
        if (index <= list.size() && !String.valueOf(list.get(index).getHolidays()).equals("null") && !PreferenceUtills.getInstance(this).IsHomeTutorial()) {
            selectedIndex = index;
            showDayDialog(index, list, UiUtils.getTithyType(list.get(index).getPanchang().getTithi().get(0)) == 1 ? R.style.CustomAlertDialogRed :
                    UiUtils.getTithyType(list.get(index).getPanchang().getTithi().get(0)) == 2 ? R.style.CustomAlertDialogAmavsya :
                            UiUtils.getTithyType(list.get(index).getPanchang().getTithi().get(0)) == 3 ? R.style.CustomAlertDialogPournami : R.style.CustomAlertDialog);
        }
    }

    @Override
    public void onOptionalHolidayClicked(int year, int month, int tab) {
        // Optional holidays arrive with tab 3 from the day dialog.
        startActivity(new Intent(getApplicationContext(), HolidayActivity.class).putExtra("year", year)
                .putExtra("month", month).putExtra("name", tab));
    }
}
