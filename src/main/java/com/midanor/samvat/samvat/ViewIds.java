package com.midanor.samvat.samvat;

import com.samvat.odiacalander.R;

/**
 * View ids that screens look up with findViewById.
 */
public final class ViewIds {

    private ViewIds() {
    }

    /** activity_settings: the notification Switch. */
    public static final int notificationSwitch = R.id.sw_notification;
    /** activity_settings: the back button. */
    public static final int backButton = R.id.set_btnBack;
    /** activity_settings: the "change language" entry. */
    public static final int changeLanguage = R.id.tv_change_language;

    /** kundali_head: the back button. */
    public static final int BACK_BUTTON = R.id.toolbar_back;
    /** kundali_head: the title. */
    public static final int TITLE = R.id.toolbar_title;
    /** activity_suggestion: the ViewPager2 of the suggestion tabs. */
    public static final int PAGER = R.id.pager;
    /** activity_suggestion: the TabLayout. */
    public static final int TAB_LAYOUT = R.id.tab_layout;
}
