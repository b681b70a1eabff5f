/*
 * Turns the root view of an inflated layout into the typed ViewDataBinding for that layout. A
 * static SparseIntArray maps each R.layout resource id to a local number from 1 to 95.
 * getDataBinder looks that number up and requires the root view to carry a tag. It then sends
 * numbers 1–50 to bindFirstLayoutGroup and 51–95 to bindSecondLayoutGroup. Each case there
 * compares the tag with the exact string for its layout and either builds the matching binding
 * class or throws. Unknown layout ids give null, and collectDependencies reports one further
 * mapper from the data binding library's baseAdapters package.
 */
package com.midanor.samvat.samvat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.samvat.databinding.ActivityAboutProfileBinding;
import com.midanor.samvat.samvat.databinding.ActivityPanchangBinding;
import com.midanor.samvat.samvat.databinding.CalendarHeadLayoutBinding;
import com.midanor.samvat.samvat.databinding.FragmentKundaliDashBoardBinding;
import com.midanor.samvat.samvat.databinding.FragmentDoshaBinding;
import com.midanor.samvat.samvat.databinding.HeadLayoutFragmentBinding;
import com.midanor.samvat.samvat.databinding.MainHeadBinding;
import com.midanor.samvat.samvat.databinding.RiseSetLayoutBinding;
import com.midanor.samvat.samvat.databinding.ActivityPanchangSubBinding;
import com.midanor.samvat.samvat.databinding.DialogDayBinding;
import com.midanor.samvat.samvat.databinding.FragmentMangalikaBinding;
import com.midanor.samvat.samvat.databinding.FragmentPartnerDetailsBinding;
import com.midanor.samvat.samvat.databinding.HolidayItemBinding;
import com.midanor.samvat.samvat.databinding.DialogOfferBinding;
import com.midanor.samvat.samvat.databinding.SelectedDayPanchangLayoutBinding;
import com.midanor.samvat.samvat.databinding.ActivityAdFreeBinding;
import com.midanor.samvat.samvat.databinding.ActivityPlaceSearchBinding;
import com.midanor.samvat.samvat.databinding.DialogEmojiPickerBinding;
import com.midanor.samvat.samvat.databinding.FragmentMapImageBinding;
import com.midanor.samvat.samvat.databinding.FragmentPitraDoshaBinding;
import com.midanor.samvat.samvat.databinding.HomeBirthChartPdfLayoutBinding;
import com.midanor.samvat.samvat.databinding.DialogRateBinding;
import com.midanor.samvat.samvat.databinding.ShubhItemBinding;
import com.midanor.samvat.samvat.databinding.ActivityAddProfileBinding;
import com.midanor.samvat.samvat.databinding.ActivityProPurchaseBinding;
import com.midanor.samvat.samvat.databinding.FestivalItemBinding;
import com.midanor.samvat.samvat.databinding.AstroDetailsBinding;
import com.midanor.samvat.samvat.databinding.PoojaSuggestionBinding;
import com.midanor.samvat.samvat.databinding.HomeFragAstrologyLayoutBinding;
import com.midanor.samvat.samvat.databinding.PanchangSubRecycleItemBinding;
import com.midanor.samvat.samvat.databinding.DialogThemeBinding;
import com.midanor.samvat.samvat.databinding.ActivityBirthChartDownloadBinding;
import com.midanor.samvat.samvat.databinding.ActivityProfileListingBinding;
import com.midanor.samvat.samvat.databinding.DialogExitOfferBinding;
import com.midanor.samvat.samvat.databinding.DashKootBinding;
import com.midanor.samvat.samvat.databinding.ProfileDialogBinding;
import com.midanor.samvat.samvat.databinding.HomeFragFestivalsLayoutBinding;
import com.midanor.samvat.samvat.databinding.PanchangSubRecycleItemSubBinding;
import com.midanor.samvat.samvat.databinding.BirthPdfBinding;
import com.midanor.samvat.samvat.databinding.ActivityRadioBinding;
import com.midanor.samvat.samvat.databinding.FragmentAscendentReportBinding;
import com.midanor.samvat.samvat.databinding.DetailReportBinding;
import com.midanor.samvat.samvat.databinding.RudrakshaSuggestionBinding;
import com.midanor.samvat.samvat.databinding.HomeFragHeadLayoutBinding;
import com.midanor.samvat.samvat.databinding.PapasyamBinding;
import com.midanor.samvat.samvat.databinding.FastingBinding;
import com.midanor.samvat.samvat.databinding.ActivityHolidayBinding;
import com.midanor.samvat.samvat.databinding.ActivitySampleBinding;
import com.midanor.samvat.samvat.databinding.FragmentAshtakootBinding;
import com.midanor.samvat.samvat.databinding.MatchMakingBinding;
import com.midanor.samvat.samvat.databinding.FragmentSadhesatiCurrentStatusBinding;
import com.midanor.samvat.samvat.databinding.HomeFragHolidayLayoutBinding;
import com.midanor.samvat.samvat.databinding.PlaceSearchItemBinding;
import com.midanor.samvat.samvat.databinding.ActivityHoroscopeBinding;
import com.midanor.samvat.samvat.databinding.ActivitySearchBinding;
import com.midanor.samvat.samvat.databinding.MangalikBinding;
import com.midanor.samvat.samvat.databinding.GemSuggestionBinding;
import com.midanor.samvat.samvat.databinding.FragmentSadhesatiLifeDetailsBinding;
import com.midanor.samvat.samvat.databinding.HomeFragHomeShubLayoutBinding;
import com.midanor.samvat.samvat.databinding.PlayerViewBinding;
import com.midanor.samvat.samvat.databinding.ActivityHoroscopeDoshaBinding;
import com.midanor.samvat.samvat.databinding.ActivityShubhMuhurthamBinding;
import com.midanor.samvat.samvat.databinding.FragmentBirthDetailsBinding;
import com.midanor.samvat.samvat.databinding.PercentageBinding;
import com.midanor.samvat.samvat.databinding.SadhesatiSuggestionBinding;
import com.midanor.samvat.samvat.databinding.HomeFragLizardLayoutBinding;
import com.midanor.samvat.samvat.databinding.PoojaSuggestionBinding2;
import com.midanor.samvat.samvat.databinding.ActivityKundaliBinding;
import com.midanor.samvat.samvat.databinding.SuggestionActivityBinding;
import com.midanor.samvat.samvat.databinding.FragmentChooseProfilesBinding;
import com.midanor.samvat.samvat.databinding.FragmentMatchProfileBinding;
import com.midanor.samvat.samvat.databinding.FragmentShubMuhurthBinding;
import com.midanor.samvat.samvat.databinding.HomeFragNamesLayoutBinding;
import com.midanor.samvat.samvat.databinding.ProfileSearchItemBinding;
import com.midanor.samvat.samvat.databinding.ActivityLanguageSelectionBinding;
import com.midanor.samvat.samvat.databinding.BottomSheetContentBinding;
import com.midanor.samvat.samvat.databinding.HolidayBinding;
import com.midanor.samvat.samvat.databinding.FragmentMatchReportBinding;
import com.midanor.samvat.samvat.databinding.FragmentSimpleReportBinding;
import com.midanor.samvat.samvat.databinding.KundaliHeadBinding;
import com.midanor.samvat.samvat.databinding.ProgressDialogBinding;
import com.midanor.samvat.samvat.databinding.ActivityMainBinding;
import com.midanor.samvat.samvat.databinding.BottomSheetControllerBinding;
import com.midanor.samvat.samvat.databinding.HoroscopeBinding;
import com.midanor.samvat.samvat.databinding.FragmentNumericTableBinding;
import com.midanor.samvat.samvat.databinding.GridRecyclerViewBinding;
import com.midanor.samvat.samvat.databinding.LayoutBannerSliderBinding;
import com.midanor.samvat.samvat.databinding.Rate5LayoutBinding;
import com.midanor.samvat.samvat.databinding.ActivityMatchProfileBinding;
import com.midanor.samvat.samvat.databinding.CalendarDayLayoutBinding;
import com.midanor.samvat.samvat.databinding.FragmentKalaSarpaDoshaBinding;
import com.midanor.samvat.samvat.databinding.ObstractionBinding;
import com.midanor.samvat.samvat.databinding.HeadLayoutBinding;
import com.midanor.samvat.samvat.databinding.LayoutBottomNavBinding;
import com.midanor.samvat.samvat.databinding.DialogEmojiViewBinding;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own. The lookup table is static and filled once when the class
 * loads, so every instance answers the same way, and the binding methods only read the table,
 * never change it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and rise by one in the same alphabetical order as the layout resource
   * names. 0 is left unused because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads that 0 as "not one of these layouts". The number also decides which group
   * method handles a layout, so renumbering moves layouts between groups.
   */
  private static final int LAYOUT_ACTIVITYABOUTPROFILE = 1;

  private static final int LAYOUT_ACTIVITYADFREE = 2;

  private static final int LAYOUT_ACTIVITYADDPROFILE = 3;

  private static final int LAYOUT_ACTIVITYBIRTHCHARTDOWNLOAD = 4;

  /**
   * Named after the resource activity_birth_pdfpre. The class it leads to is BirthPdfBinding, set
   * in bindFirstLayoutGroup, not derived from this name.
   */
  private static final int LAYOUT_ACTIVITYBIRTHPDFPRE = 5;

  private static final int LAYOUT_ACTIVITYFASTING = 6;

  private static final int LAYOUT_ACTIVITYHOLIDAY = 7;

  private static final int LAYOUT_ACTIVITYHOROSCOPE = 8;

  private static final int LAYOUT_ACTIVITYHOROSCOPEDOSHA = 9;

  private static final int LAYOUT_ACTIVITYKUNDALI = 10;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECTION = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMATCHPROFILE = 13;

  private static final int LAYOUT_ACTIVITYPANCHANG = 14;

  private static final int LAYOUT_ACTIVITYPANCHANGSUB = 15;

  private static final int LAYOUT_ACTIVITYPLACESEARCH = 16;

  private static final int LAYOUT_ACTIVITYPROPURCHASE = 17;

  private static final int LAYOUT_ACTIVITYPROFILELISTING = 18;

  private static final int LAYOUT_ACTIVITYRADIO = 19;

  private static final int LAYOUT_ACTIVITYSAMPLE = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSHUBHMUHURTHAM = 22;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 23;

  private static final int LAYOUT_BOTTOMSHEETCONTENT = 24;

  private static final int LAYOUT_BOTTOMSHEETCONTROLLER = 25;

  private static final int LAYOUT_CALENDARDAYLAYOUT = 26;

  private static final int LAYOUT_CALENDARHEADLAYOUT = 27;

  private static final int LAYOUT_CALENDERGRIDINFO = 28;

  private static final int LAYOUT_EMOJILAYOUT = 29;

  private static final int LAYOUT_FESTIVALITEM = 30;

  private static final int LAYOUT_FORCEUPDATEDIALOG = 31;

  private static final int LAYOUT_FRAGMENTASCENDENTREPORT = 32;

  private static final int LAYOUT_FRAGMENTASHTAKOOT = 33;

  private static final int LAYOUT_FRAGMENTBASICGEMSUGGESTION = 34;

  private static final int LAYOUT_FRAGMENTBIRTHDETAILS = 35;

  private static final int LAYOUT_FRAGMENTCHOOSEPROFILES = 36;

  private static final int LAYOUT_FRAGMENTHOLIDAY = 37;

  private static final int LAYOUT_FRAGMENTHOROSCOPE = 38;

  private static final int LAYOUT_FRAGMENTKALASARPADOSHA = 39;

  private static final int LAYOUT_FRAGMENTKUNDALIDASHBOARD = 40;

  private static final int LAYOUT_FRAGMENTMANGALIKA = 41;

  private static final int LAYOUT_FRAGMENTMAPIMAGE = 42;

  private static final int LAYOUT_FRAGMENTMATCHASTRODETAILS = 43;

  private static final int LAYOUT_FRAGMENTMATCHDASHKOOT = 44;

  private static final int LAYOUT_FRAGMENTMATCHDETAILS = 45;

  private static final int LAYOUT_FRAGMENTMATCHMAKING = 46;

  private static final int LAYOUT_FRAGMENTMATCHMANGALIK = 47;

  private static final int LAYOUT_FRAGMENTMATCHPERCENTAGE = 48;

  private static final int LAYOUT_FRAGMENTMATCHPROFILE = 49;

  /**
   * 50 is the last number bindFirstLayoutGroup handles, since (50 - 1) / 50 = 0. The next
   * constant, 51, gives (51 - 1) / 50 = 1 and so belongs to bindSecondLayoutGroup; a case for it
   * placed in the first method would never be reached.
   */
  private static final int LAYOUT_FRAGMENTMATCHREPORT = 50;

  private static final int LAYOUT_FRAGMENTNUMERICTABLE = 51;

  private static final int LAYOUT_FRAGMENTOBSTRUCTIONS = 52;

  private static final int LAYOUT_FRAGMENTPAPASAMAYAM = 53;

  private static final int LAYOUT_FRAGMENTPARTNERREPORT = 54;

  private static final int LAYOUT_FRAGMENTPITRADOSHA = 55;

  private static final int LAYOUT_FRAGMENTPOOJASUGGESTION = 56;

  private static final int LAYOUT_FRAGMENTPROFILESELECTION = 57;

  private static final int LAYOUT_FRAGMENTRUDRAKSHASUGGESTION = 58;

  private static final int LAYOUT_FRAGMENTSADHESATICURRENTSTATUS = 59;

  private static final int LAYOUT_FRAGMENTSADHESATILIFEDETAILS = 60;

  private static final int LAYOUT_FRAGMENTSADHESATIREMEDIS = 61;

  private static final int LAYOUT_FRAGMENTSHUBMUHURTH = 62;

  private static final int LAYOUT_FRAGMENTSIMPLEREPORT = 63;

  private static final int LAYOUT_GRIDRECYCLERVIEW = 64;

  private static final int LAYOUT_HEADLAYOUT = 65;

  private static final int LAYOUT_HEADLAYOUTFRAGMENT = 66;

  private static final int LAYOUT_HOLIDAYITEM = 67;

  private static final int LAYOUT_HOMEBIRTHCHARTPDFLAYOUT = 68;

  private static final int LAYOUT_HOMEFRAGASTROLOGYLAYOUT = 69;

  private static final int LAYOUT_HOMEFRAGFESTIVALSLAYOUT = 70;

  private static final int LAYOUT_HOMEFRAGHEADLAYOUT = 71;

  private static final int LAYOUT_HOMEFRAGHOLIDAYLAYOUT = 72;

  private static final int LAYOUT_HOMEFRAGHOMESHUBLAYOUT = 73;

  private static final int LAYOUT_HOMEFRAGLIZARDLAYOUT = 74;

  private static final int LAYOUT_HOMEFRAGNAMESLAYOUT = 75;

  private static final int LAYOUT_KUNDALIHEAD = 76;

  private static final int LAYOUT_LAYOUTBANNERSLIDER = 77;

  private static final int LAYOUT_LAYOUTBOTTOMNAV = 78;

  private static final int LAYOUT_MAINHEAD = 79;

  private static final int LAYOUT_OFFERDAILOG = 80;

  private static final int LAYOUT_OPTIONALUPDATEDIALOG = 81;

  private static final int LAYOUT_PANCHANGSUBRECYCLEITEM = 82;

  private static final int LAYOUT_PANCHANGSUBRECYCLEITEMSUB = 83;

  private static final int LAYOUT_PAPASYAM = 84;

  private static final int LAYOUT_PLACESEARCHITEM = 85;

  private static final int LAYOUT_PLAYERVIEW = 86;

  private static final int LAYOUT_POOJASUGGESTION = 87;

  private static final int LAYOUT_PROFILESEARCHITEM = 88;

  private static final int LAYOUT_PROGRESSDIALOG = 89;

  private static final int LAYOUT_RATE5LAYOUT = 90;

  private static final int LAYOUT_REMOVEEMOJILAYOUT = 91;

  private static final int LAYOUT_RISESETLAYOUT = 92;

  private static final int LAYOUT_SELECTEDDAYPANCHANGLAYOUT = 93;

  private static final int LAYOUT_SHUBHITEM = 94;

  /**
   * 95 is the highest number in use and equals the count of layouts in the table. Numbers 96 to
   * 100 would still route to bindSecondLayoutGroup. But 101 gives (101 - 1) / 50 = 2, which
   * getDataBinder has no case for, so that layout would come back as null.
   */
  private static final int LAYOUT_THEMEDIALOG = 95;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The 95 passed to the
   * constructor is only an initial capacity. SparseIntArray grows past it, so adding an entry
   * works without changing it, though keeping it equal to the entry count avoids a regrowth.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(95);

  static {
    // Runs once at class load, before any getDataBinder call can read the table. A layout with a
    // case below but no put here is never bound: the lookup returns 0 and getDataBinder returns
    // null. If the same resource id were put twice, the later put would replace the earlier value.
    layoutIds.put(R.layout.activity_about_profile, LAYOUT_ACTIVITYABOUTPROFILE);
    layoutIds.put(R.layout.activity_ad_free, LAYOUT_ACTIVITYADFREE);
    layoutIds.put(R.layout.activity_add_profile, LAYOUT_ACTIVITYADDPROFILE);
    layoutIds.put(R.layout.activity_birth_chart_download, LAYOUT_ACTIVITYBIRTHCHARTDOWNLOAD);
    layoutIds.put(R.layout.activity_birth_pdfpre, LAYOUT_ACTIVITYBIRTHPDFPRE);
    layoutIds.put(R.layout.activity_fasting, LAYOUT_ACTIVITYFASTING);
    layoutIds.put(R.layout.activity_holiday, LAYOUT_ACTIVITYHOLIDAY);
    layoutIds.put(R.layout.activity_horoscope, LAYOUT_ACTIVITYHOROSCOPE);
    layoutIds.put(R.layout.activity_horoscope_dosha, LAYOUT_ACTIVITYHOROSCOPEDOSHA);
    layoutIds.put(R.layout.activity_kundali, LAYOUT_ACTIVITYKUNDALI);
    layoutIds.put(R.layout.activity_language_selection, LAYOUT_ACTIVITYLANGUAGESELECTION);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_match_profile, LAYOUT_ACTIVITYMATCHPROFILE);
    layoutIds.put(R.layout.activity_panchang, LAYOUT_ACTIVITYPANCHANG);
    layoutIds.put(R.layout.activity_panchang_sub, LAYOUT_ACTIVITYPANCHANGSUB);
    layoutIds.put(R.layout.activity_place_search, LAYOUT_ACTIVITYPLACESEARCH);
    layoutIds.put(R.layout.activity_pro_purchase, LAYOUT_ACTIVITYPROPURCHASE);
    layoutIds.put(R.layout.activity_profile_listing, LAYOUT_ACTIVITYPROFILELISTING);
    layoutIds.put(R.layout.activity_radio, LAYOUT_ACTIVITYRADIO);
    layoutIds.put(R.layout.activity_sample, LAYOUT_ACTIVITYSAMPLE);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_shubh_muhurtham, LAYOUT_ACTIVITYSHUBHMUHURTHAM);
    layoutIds.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    layoutIds.put(R.layout.bottom_sheet_content, LAYOUT_BOTTOMSHEETCONTENT);
    layoutIds.put(R.layout.bottom_sheet_controller, LAYOUT_BOTTOMSHEETCONTROLLER);
    layoutIds.put(R.layout.calendar_day_layout, LAYOUT_CALENDARDAYLAYOUT);
    layoutIds.put(R.layout.calendar_head_layout, LAYOUT_CALENDARHEADLAYOUT);
    // The resource is spelled calender_grid_info, and the constant and the tag string in
    // bindFirstLayoutGroup follow that spelling. A rename of the resource means changing this
    // R.layout reference and the tag literal together, or the lookup or the tag check stops
    // matching.
    layoutIds.put(R.layout.calender_grid_info, LAYOUT_CALENDERGRIDINFO);
    layoutIds.put(R.layout.emoji_layout, LAYOUT_EMOJILAYOUT);
    layoutIds.put(R.layout.festival_item, LAYOUT_FESTIVALITEM);
    layoutIds.put(R.layout.force_update_dialog, LAYOUT_FORCEUPDATEDIALOG);
    layoutIds.put(R.layout.fragment_ascendent_report, LAYOUT_FRAGMENTASCENDENTREPORT);
    layoutIds.put(R.layout.fragment_ashta_koot, LAYOUT_FRAGMENTASHTAKOOT);
    layoutIds.put(R.layout.fragment_basic_gem_suggestion, LAYOUT_FRAGMENTBASICGEMSUGGESTION);
    layoutIds.put(R.layout.fragment_birth_details, LAYOUT_FRAGMENTBIRTHDETAILS);
    layoutIds.put(R.layout.fragment_choose_profiles, LAYOUT_FRAGMENTCHOOSEPROFILES);
    layoutIds.put(R.layout.fragment_holiday, LAYOUT_FRAGMENTHOLIDAY);
    layoutIds.put(R.layout.fragment_horoscope, LAYOUT_FRAGMENTHOROSCOPE);
    layoutIds.put(R.layout.fragment_kala_sarpa_dosha, LAYOUT_FRAGMENTKALASARPADOSHA);
    layoutIds.put(R.layout.fragment_kundali_dash_board, LAYOUT_FRAGMENTKUNDALIDASHBOARD);
    layoutIds.put(R.layout.fragment_mangalika, LAYOUT_FRAGMENTMANGALIKA);
    layoutIds.put(R.layout.fragment_map_image, LAYOUT_FRAGMENTMAPIMAGE);
    layoutIds.put(R.layout.fragment_match_astro_details, LAYOUT_FRAGMENTMATCHASTRODETAILS);
    layoutIds.put(R.layout.fragment_match_dash_koot, LAYOUT_FRAGMENTMATCHDASHKOOT);
    layoutIds.put(R.layout.fragment_match_details, LAYOUT_FRAGMENTMATCHDETAILS);
    layoutIds.put(R.layout.fragment_match_making, LAYOUT_FRAGMENTMATCHMAKING);
    layoutIds.put(R.layout.fragment_match_mangalik, LAYOUT_FRAGMENTMATCHMANGALIK);
    layoutIds.put(R.layout.fragment_match_percentage, LAYOUT_FRAGMENTMATCHPERCENTAGE);
    layoutIds.put(R.layout.fragment_match_profile, LAYOUT_FRAGMENTMATCHPROFILE);
    layoutIds.put(R.layout.fragment_match_report, LAYOUT_FRAGMENTMATCHREPORT);
    layoutIds.put(R.layout.fragment_numeric_table, LAYOUT_FRAGMENTNUMERICTABLE);
    layoutIds.put(R.layout.fragment_obstructions, LAYOUT_FRAGMENTOBSTRUCTIONS);
    layoutIds.put(R.layout.fragment_papa_samayam, LAYOUT_FRAGMENTPAPASAMAYAM);
    layoutIds.put(R.layout.fragment_partner_report, LAYOUT_FRAGMENTPARTNERREPORT);
    layoutIds.put(R.layout.fragment_pitra_dosha, LAYOUT_FRAGMENTPITRADOSHA);
    layoutIds.put(R.layout.fragment_pooja_suggestion, LAYOUT_FRAGMENTPOOJASUGGESTION);
    layoutIds.put(R.layout.fragment_profile_selection, LAYOUT_FRAGMENTPROFILESELECTION);
    layoutIds.put(R.layout.fragment_rudraksha_suggestion, LAYOUT_FRAGMENTRUDRAKSHASUGGESTION);
    layoutIds.put(R.layout.fragment_sadhesati_current_status, LAYOUT_FRAGMENTSADHESATICURRENTSTATUS);
    layoutIds.put(R.layout.fragment_sadhesati_life_details, LAYOUT_FRAGMENTSADHESATILIFEDETAILS);
    layoutIds.put(R.layout.fragment_sadhesati_remedis, LAYOUT_FRAGMENTSADHESATIREMEDIS);
    layoutIds.put(R.layout.fragment_shub_muhurth, LAYOUT_FRAGMENTSHUBMUHURTH);
    layoutIds.put(R.layout.fragment_simple_report, LAYOUT_FRAGMENTSIMPLEREPORT);
    layoutIds.put(R.layout.grid_recycler_view, LAYOUT_GRIDRECYCLERVIEW);
    layoutIds.put(R.layout.head_layout, LAYOUT_HEADLAYOUT);
    layoutIds.put(R.layout.head_layout_fragment, LAYOUT_HEADLAYOUTFRAGMENT);
    layoutIds.put(R.layout.holiday_item, LAYOUT_HOLIDAYITEM);
    layoutIds.put(R.layout.home_birth_chart_pdf_layout, LAYOUT_HOMEBIRTHCHARTPDFLAYOUT);
    layoutIds.put(R.layout.home_frag_astrology_layout, LAYOUT_HOMEFRAGASTROLOGYLAYOUT);
    layoutIds.put(R.layout.home_frag_festivals_layout, LAYOUT_HOMEFRAGFESTIVALSLAYOUT);
    layoutIds.put(R.layout.home_frag_head_layout, LAYOUT_HOMEFRAGHEADLAYOUT);
    layoutIds.put(R.layout.home_frag_holiday_layout, LAYOUT_HOMEFRAGHOLIDAYLAYOUT);
    layoutIds.put(R.layout.home_frag_home_shub_layout, LAYOUT_HOMEFRAGHOMESHUBLAYOUT);
    layoutIds.put(R.layout.home_frag_lizard_layout, LAYOUT_HOMEFRAGLIZARDLAYOUT);
    layoutIds.put(R.layout.home_frag_names_layout, LAYOUT_HOMEFRAGNAMESLAYOUT);
    layoutIds.put(R.layout.kundali_head, LAYOUT_KUNDALIHEAD);
    layoutIds.put(R.layout.layout_banner_slider, LAYOUT_LAYOUTBANNERSLIDER);
    layoutIds.put(R.layout.layout_bottom_nav, LAYOUT_LAYOUTBOTTOMNAV);
    layoutIds.put(R.layout.main_head, LAYOUT_MAINHEAD);
    // offer_dailog keeps this spelling in the resource name, the constant and the tag literal
    // checked in bindSecondLayoutGroup. All three must change together if the resource is renamed.
    layoutIds.put(R.layout.offer_dailog, LAYOUT_OFFERDAILOG);
    layoutIds.put(R.layout.optional_update_dialog, LAYOUT_OPTIONALUPDATEDIALOG);
    layoutIds.put(R.layout.panchang_sub_recycle_item, LAYOUT_PANCHANGSUBRECYCLEITEM);
    layoutIds.put(R.layout.panchang_sub_recycle_item_sub, LAYOUT_PANCHANGSUBRECYCLEITEMSUB);
    layoutIds.put(R.layout.papasyam, LAYOUT_PAPASYAM);
    layoutIds.put(R.layout.place_search_item, LAYOUT_PLACESEARCHITEM);
    layoutIds.put(R.layout.player_view, LAYOUT_PLAYERVIEW);
    layoutIds.put(R.layout.pooja_suggestion, LAYOUT_POOJASUGGESTION);
    layoutIds.put(R.layout.profile_search_item, LAYOUT_PROFILESEARCHITEM);
    layoutIds.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    // The resource rate_5_layout keeps an underscore before the 5, while the constant RATE5LAYOUT
    // drops it. The tag literal in the matching case follows the resource form.
    layoutIds.put(R.layout.rate_5_layout, LAYOUT_RATE5LAYOUT);
    layoutIds.put(R.layout.remove_emoji_layout, LAYOUT_REMOVEEMOJILAYOUT);
    layoutIds.put(R.layout.rise_set_layout, LAYOUT_RISESETLAYOUT);
    layoutIds.put(R.layout.selected_day_panchang_layout, LAYOUT_SELECTEDDAYPANCHANGLAYOUT);
    layoutIds.put(R.layout.shubh_item, LAYOUT_SHUBHITEM);
    // Last of the 95 puts, for the highest local number. Keeping the puts in numeric order makes a
    // gap or a duplicate number easy to spot when a layout is added.
    layoutIds.put(R.layout.theme_dialog, LAYOUT_THEMEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent. That is why the test below is > 0 and
    // why no layout is ever given the number 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed down, so the group method compares the same object
      // for its case without calling getTag again.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws a RuntimeException rather than returning
      // null. Callers must inflate views that carry the tag the group methods expect, and the
      // group methods rely on this check to never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are bound in groups of 50, one method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division sends 1–50 to case 0 and 51–100 to case 1; the numbers in use stop at 95.
      // A methodIndex of 2 or more matches neither case and falls through to the null return
      // below. A layout numbered above 100 therefore needs a third group method and a third case
      // here.
      switch(methodIndex) {
        case 0: {
          return bindFirstLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondLayoutGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, where the lookup gave 0, and for a methodIndex that has no
    // case. A known layout with a wrong tag never ends here, because the group methods throw
    // instead of returning null.
    return null;
  }

  /**
   * Overload for a layout whose root is a set of views. A null or empty array returns null before
   * any lookup. For a known layout, the tag of views[0] must be non-null, or a RuntimeException is
   * thrown. In every remaining path this overload returns null, so none of the 95 mapped layouts
   * produces a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below. Without this check, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined, so their
      // tags may be null without any exception here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for layout ids missing from the table and for known layouts whose first view
    // carries a tag.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts the view only if its tag equals "layout/" +
   * resource name + "_0". Otherwise it throws IllegalArgumentException, naming the layout and the
   * tag received. A number outside 1–50 matches no case and returns null. getDataBinder has
   * already rejected a null tag, so every comparison here sees a non-null object.
   */
  private ViewDataBinding bindFirstLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Shows the pattern every case follows: local number 1, tag
      // "layout/activity_about_profile_0", result ActivityAboutProfileBinding built on the given
      // component and root view. The string literal sits on the left of equals, so a tag of any
      // type is compared without a cast, and a non-String tag simply fails the comparison and
      // reaches the throw.
      case  LAYOUT_ACTIVITYABOUTPROFILE: {
        if ("layout/activity_about_profile_0".equals(tag)) {
          return new ActivityAboutProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADFREE: {
        if ("layout/activity_ad_free_0".equals(tag)) {
          return new ActivityAdFreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_free is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPROFILE: {
        if ("layout/activity_add_profile_0".equals(tag)) {
          return new ActivityAddProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIRTHCHARTDOWNLOAD: {
        if ("layout/activity_birth_chart_download_0".equals(tag)) {
          return new ActivityBirthChartDownloadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_birth_chart_download is invalid. Received: " + tag);
      }
      // The class built does not have to echo the layout name: activity_birth_pdfpre produces
      // BirthPdfBinding. When changing or tracing a case, go by the class in the constructor call,
      // not by the constant or resource name.
      case  LAYOUT_ACTIVITYBIRTHPDFPRE: {
        if ("layout/activity_birth_pdfpre_0".equals(tag)) {
          return new BirthPdfBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_birth_pdfpre is invalid. Received: " + tag);
      }
      // activity_fasting builds FastingBinding, without the Activity prefix its neighbours use.
      // getDataBinder returns the ViewDataBinding type, so a caller needing this class's own
      // fields must cast to FastingBinding, not to a name guessed from the layout.
      case  LAYOUT_ACTIVITYFASTING: {
        if ("layout/activity_fasting_0".equals(tag)) {
          return new FastingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fasting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOLIDAY: {
        if ("layout/activity_holiday_0".equals(tag)) {
          return new ActivityHolidayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOROSCOPE: {
        if ("layout/activity_horoscope_0".equals(tag)) {
          return new ActivityHoroscopeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOROSCOPEDOSHA: {
        if ("layout/activity_horoscope_dosha_0".equals(tag)) {
          return new ActivityHoroscopeDoshaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope_dosha is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKUNDALI: {
        if ("layout/activity_kundali_0".equals(tag)) {
          return new ActivityKundaliBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kundali is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESELECTION: {
        if ("layout/activity_language_selection_0".equals(tag)) {
          return new ActivityLanguageSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHPROFILE: {
        if ("layout/activity_match_profile_0".equals(tag)) {
          return new ActivityMatchProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPANCHANG: {
        if ("layout/activity_panchang_0".equals(tag)) {
          return new ActivityPanchangBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_panchang is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPANCHANGSUB: {
        if ("layout/activity_panchang_sub_0".equals(tag)) {
          return new ActivityPanchangSubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_panchang_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACESEARCH: {
        if ("layout/activity_place_search_0".equals(tag)) {
          return new ActivityPlaceSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPURCHASE: {
        if ("layout/activity_pro_purchase_0".equals(tag)) {
          return new ActivityProPurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILELISTING: {
        if ("layout/activity_profile_listing_0".equals(tag)) {
          return new ActivityProfileListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRADIO: {
        if ("layout/activity_radio_0".equals(tag)) {
          return new ActivityRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAMPLE: {
        if ("layout/activity_sample_0".equals(tag)) {
          return new ActivitySampleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHUBHMUHURTHAM: {
        if ("layout/activity_shubh_muhurtham_0".equals(tag)) {
          return new ActivityShubhMuhurthamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shubh_muhurtham is invalid. Received: " + tag);
      }
      // activity_suggestion builds SuggestionActivityBinding, with the two words in the reverse
      // order of the resource name. A caller casting to a name built from the resource would get a
      // ClassCastException.
      case  LAYOUT_ACTIVITYSUGGESTION: {
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new SuggestionActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
      }
      // bottom_sheet_content and bottom_sheet_controller are separate layouts with separate
      // numbers, 24 and 25. Their tags differ only after the shared prefix, and equals needs the
      // whole string, so neither tag selects the other case.
      case  LAYOUT_BOTTOMSHEETCONTENT: {
        if ("layout/bottom_sheet_content_0".equals(tag)) {
          return new BottomSheetContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_content is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCONTROLLER: {
        if ("layout/bottom_sheet_controller_0".equals(tag)) {
          return new BottomSheetControllerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARDAYLAYOUT: {
        if ("layout/calendar_day_layout_0".equals(tag)) {
          return new CalendarDayLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARHEADLAYOUT: {
        if ("layout/calendar_head_layout_0".equals(tag)) {
          return new CalendarHeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calendar_head_layout is invalid. Received: " + tag);
      }
      // calender_grid_info is bound as DialogDayBinding. The tag literal keeps the resource
      // spelling calender, so a view inflated from this resource matches only while the literal
      // and the resource name agree.
      case  LAYOUT_CALENDERGRIDINFO: {
        if ("layout/calender_grid_info_0".equals(tag)) {
          return new DialogDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calender_grid_info is invalid. Received: " + tag);
      }
      // emoji_layout builds DialogEmojiPickerBinding. remove_emoji_layout, number 91 in the second
      // group, builds a different class, DialogEmojiViewBinding, so the two emoji layouts give
      // bindings that cannot be cast to each other.
      case  LAYOUT_EMOJILAYOUT: {
        if ("layout/emoji_layout_0".equals(tag)) {
          return new DialogEmojiPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_layout is invalid. Received: " + tag);
      }
      // The festival_item layout is constructed as FestivalItemBinding. Renaming either the
      // layout or the class means updating this case, the tag string and the import together.
      case  LAYOUT_FESTIVALITEM: {
        if ("layout/festival_item_0".equals(tag)) {
          return new FestivalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for festival_item is invalid. Received: " + tag);
      }
      // force_update_dialog is bound as DialogExitOfferBinding. optional_update_dialog, number 81,
      // is bound as DialogRateBinding. Neither class shares its layout's name, so trace these
      // dialogs by constant and tag, not by searching for a class named after the resource.
      case  LAYOUT_FORCEUPDATEDIALOG: {
        if ("layout/force_update_dialog_0".equals(tag)) {
          return new DialogExitOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for force_update_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASCENDENTREPORT: {
        if ("layout/fragment_ascendent_report_0".equals(tag)) {
          return new FragmentAscendentReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ascendent_report is invalid. Received: " + tag);
      }
      // The resource is fragment_ashta_koot, with an underscore inside the word, while the
      // constant and FragmentAshtakootBinding run it together. The tag literal must keep the
      // resource form for the comparison to succeed.
      case  LAYOUT_FRAGMENTASHTAKOOT: {
        if ("layout/fragment_ashta_koot_0".equals(tag)) {
          return new FragmentAshtakootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ashta_koot is invalid. Received: " + tag);
      }
      // fragment_basic_gem_suggestion builds GemSuggestionBinding, a shorter name than the
      // resource. The resource and its number, 34, are what the lookup and routing use.
      case  LAYOUT_FRAGMENTBASICGEMSUGGESTION: {
        if ("layout/fragment_basic_gem_suggestion_0".equals(tag)) {
          return new GemSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_gem_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIRTHDETAILS: {
        if ("layout/fragment_birth_details_0".equals(tag)) {
          return new FragmentBirthDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birth_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPROFILES: {
        if ("layout/fragment_choose_profiles_0".equals(tag)) {
          return new FragmentChooseProfilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_profiles is invalid. Received: " + tag);
      }
      // fragment_holiday builds HolidayBinding, and fragment_horoscope at 38 builds
      // HoroscopeBinding, both dropping the Fragment prefix. activity_holiday and
      // activity_horoscope, numbers 7 and 8, build the separate classes ActivityHolidayBinding and
      // ActivityHoroscopeBinding, so the same word in two resources does not mean a shared
      // binding.
      case  LAYOUT_FRAGMENTHOLIDAY: {
        if ("layout/fragment_holiday_0".equals(tag)) {
          return new HolidayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOROSCOPE: {
        if ("layout/fragment_horoscope_0".equals(tag)) {
          return new HoroscopeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKALASARPADOSHA: {
        if ("layout/fragment_kala_sarpa_dosha_0".equals(tag)) {
          return new FragmentKalaSarpaDoshaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kala_sarpa_dosha is invalid. Received: " + tag);
      }
      // fragment_kundali_dash_board is number 40, so (40 - 1) / 50 = 0 keeps it in this method.
      // Its class, FragmentKundaliDashBoardBinding, follows the resource words including the split
      // of dash and board.
      case  LAYOUT_FRAGMENTKUNDALIDASHBOARD: {
        if ("layout/fragment_kundali_dash_board_0".equals(tag)) {
          return new FragmentKundaliDashBoardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kundali_dash_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANGALIKA: {
        if ("layout/fragment_mangalika_0".equals(tag)) {
          return new FragmentMangalikaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangalika is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPIMAGE: {
        if ("layout/fragment_map_image_0".equals(tag)) {
          return new FragmentMapImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_image is invalid. Received: " + tag);
      }
      // The six match cases numbered 43 to 48 each build a class with a shorter name than the
      // resource: AstroDetailsBinding, DashKootBinding, DetailReportBinding, MatchMakingBinding,
      // MangalikBinding and PercentageBinding. Their tags still use the full fragment_match_
      // resource names.
      case  LAYOUT_FRAGMENTMATCHASTRODETAILS: {
        if ("layout/fragment_match_astro_details_0".equals(tag)) {
          return new AstroDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_astro_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDASHKOOT: {
        if ("layout/fragment_match_dash_koot_0".equals(tag)) {
          return new DashKootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_dash_koot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILS: {
        if ("layout/fragment_match_details_0".equals(tag)) {
          return new DetailReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHMAKING: {
        if ("layout/fragment_match_making_0".equals(tag)) {
          return new MatchMakingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_making is invalid. Received: " + tag);
      }
      // fragment_match_mangalik builds MangalikBinding, while fragment_mangalika at 41 builds
      // FragmentMangalikaBinding. These are two distinct layouts with distinct numbers, tags and
      // classes.
      case  LAYOUT_FRAGMENTMATCHMANGALIK: {
        if ("layout/fragment_match_mangalik_0".equals(tag)) {
          return new MangalikBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_mangalik is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHPERCENTAGE: {
        if ("layout/fragment_match_percentage_0".equals(tag)) {
          return new PercentageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_percentage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHPROFILE: {
        if ("layout/fragment_match_profile_0".equals(tag)) {
          return new FragmentMatchProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_profile is invalid. Received: " + tag);
      }
      // Number 50 is the last one this method accepts. fragment_numeric_table, numbered 51, is
      // handled by bindSecondLayoutGroup because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMATCHREPORT: {
        if ("layout/fragment_match_report_0".equals(tag)) {
          return new FragmentMatchReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_report is invalid. Received: " + tag);
      }
    }
    // Reached only when the number lies outside 1–50, since each case above either returns a
    // binding or throws. With the current routing, getDataBinder never passes such a number here.
    return null;
  }

  /**
   * Handles local numbers 51 to 95 with the same exact-tag rule as bindFirstLayoutGroup.
   * getDataBinder only calls it for numbers where (n - 1) / 50 is 1, so a case here for any number
   * from 51 to 100 is reachable. A case placed in the wrong group method is never reached, and
   * that layout ends in null.
   */
  private ViewDataBinding bindSecondLayoutGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case  LAYOUT_FRAGMENTNUMERICTABLE: {
        if ("layout/fragment_numeric_table_0".equals(tag)) {
          return new FragmentNumericTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_numeric_table is invalid. Received: " + tag);
      }
      // fragment_obstructions builds ObstractionBinding, whose spelling differs from the resource.
      // The tag literal follows the resource spelling, not the class name.
      case  LAYOUT_FRAGMENTOBSTRUCTIONS: {
        if ("layout/fragment_obstructions_0".equals(tag)) {
          return new ObstractionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_obstructions is invalid. Received: " + tag);
      }
      // fragment_papa_samayam builds FragmentDoshaBinding. The separate papasyam layout, number
      // 84, builds PapasyamBinding, so these two similarly named layouts give unrelated binding
      // classes.
      case  LAYOUT_FRAGMENTPAPASAMAYAM: {
        if ("layout/fragment_papa_samayam_0".equals(tag)) {
          return new FragmentDoshaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_papa_samayam is invalid. Received: " + tag);
      }
      // fragment_partner_report builds FragmentPartnerDetailsBinding. Report in the resource
      // becomes Details in the class, so search by constant when tracing this layout.
      case  LAYOUT_FRAGMENTPARTNERREPORT: {
        if ("layout/fragment_partner_report_0".equals(tag)) {
          return new FragmentPartnerDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPITRADOSHA: {
        if ("layout/fragment_pitra_dosha_0".equals(tag)) {
          return new FragmentPitraDoshaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pitra_dosha is invalid. Received: " + tag);
      }
      // fragment_pooja_suggestion builds PoojaSuggestionBinding, and pooja_suggestion at 87 builds
      // PoojaSuggestionBinding2. Both constructors take the same arguments, so swapping the two
      // classes between these cases would still compile. The error would surface only when a
      // caller casts the result.
      case  LAYOUT_FRAGMENTPOOJASUGGESTION: {
        if ("layout/fragment_pooja_suggestion_0".equals(tag)) {
          return new PoojaSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pooja_suggestion is invalid. Received: " + tag);
      }
      // fragment_profile_selection builds ProfileDialogBinding, a name that does not echo the
      // resource. Its number, 57, places it in this group.
      case  LAYOUT_FRAGMENTPROFILESELECTION: {
        if ("layout/fragment_profile_selection_0".equals(tag)) {
          return new ProfileDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRUDRAKSHASUGGESTION: {
        if ("layout/fragment_rudraksha_suggestion_0".equals(tag)) {
          return new RudrakshaSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rudraksha_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSADHESATICURRENTSTATUS: {
        if ("layout/fragment_sadhesati_current_status_0".equals(tag)) {
          return new FragmentSadhesatiCurrentStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_current_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSADHESATILIFEDETAILS: {
        if ("layout/fragment_sadhesati_life_details_0".equals(tag)) {
          return new FragmentSadhesatiLifeDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_life_details is invalid. Received: " + tag);
      }
      // fragment_sadhesati_remedis maps to SadhesatiSuggestionBinding. The tag uses the resource
      // spelling remedis, and that literal must match the resource name exactly.
      case  LAYOUT_FRAGMENTSADHESATIREMEDIS: {
        if ("layout/fragment_sadhesati_remedis_0".equals(tag)) {
          return new SadhesatiSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_remedis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHUBMUHURTH: {
        if ("layout/fragment_shub_muhurth_0".equals(tag)) {
          return new FragmentShubMuhurthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shub_muhurth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMPLEREPORT: {
        if ("layout/fragment_simple_report_0".equals(tag)) {
          return new FragmentSimpleReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_report is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDRECYCLERVIEW: {
        if ("layout/grid_recycler_view_0".equals(tag)) {
          return new GridRecyclerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid_recycler_view is invalid. Received: " + tag);
      }
      // head_layout at 65 and head_layout_fragment at 66 are separate layouts. Equals compares the
      // whole string, not a prefix, so "layout/head_layout_0" never selects case 66, and the
      // longer tag never selects case 65.
      case  LAYOUT_HEADLAYOUT: {
        if ("layout/head_layout_0".equals(tag)) {
          return new HeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADLAYOUTFRAGMENT: {
        if ("layout/head_layout_fragment_0".equals(tag)) {
          return new HeadLayoutFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_layout_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLIDAYITEM: {
        if ("layout/holiday_item_0".equals(tag)) {
          return new HolidayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holiday_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBIRTHCHARTPDFLAYOUT: {
        if ("layout/home_birth_chart_pdf_layout_0".equals(tag)) {
          return new HomeBirthChartPdfLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_birth_chart_pdf_layout is invalid. Received: " + tag);
      }
      // The home_frag_ layouts take numbers 69 to 75. Each builds a HomeFrag class named after its
      // resource, and all fall in this group because (69 - 1) / 50 through (75 - 1) / 50 are all
      // 1.
      case  LAYOUT_HOMEFRAGASTROLOGYLAYOUT: {
        if ("layout/home_frag_astrology_layout_0".equals(tag)) {
          return new HomeFragAstrologyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_astrology_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGFESTIVALSLAYOUT: {
        if ("layout/home_frag_festivals_layout_0".equals(tag)) {
          return new HomeFragFestivalsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_festivals_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGHEADLAYOUT: {
        if ("layout/home_frag_head_layout_0".equals(tag)) {
          return new HomeFragHeadLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGHOLIDAYLAYOUT: {
        if ("layout/home_frag_holiday_layout_0".equals(tag)) {
          return new HomeFragHolidayLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_holiday_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGHOMESHUBLAYOUT: {
        if ("layout/home_frag_home_shub_layout_0".equals(tag)) {
          return new HomeFragHomeShubLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_home_shub_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGLIZARDLAYOUT: {
        if ("layout/home_frag_lizard_layout_0".equals(tag)) {
          return new HomeFragLizardLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_lizard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGNAMESLAYOUT: {
        if ("layout/home_frag_names_layout_0".equals(tag)) {
          return new HomeFragNamesLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_frag_names_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_KUNDALIHEAD: {
        if ("layout/kundali_head_0".equals(tag)) {
          return new KundaliHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kundali_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERSLIDER: {
        if ("layout/layout_banner_slider_0".equals(tag)) {
          return new LayoutBannerSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMNAV: {
        if ("layout/layout_bottom_nav_0".equals(tag)) {
          return new LayoutBottomNavBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINHEAD: {
        if ("layout/main_head_0".equals(tag)) {
          return new MainHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_head is invalid. Received: " + tag);
      }
      // offer_dailog builds DialogOfferBinding. The tag literal keeps the resource spelling
      // dailog, so correcting only the literal or only the resource would make every view of this
      // layout throw here.
      case  LAYOUT_OFFERDAILOG: {
        if ("layout/offer_dailog_0".equals(tag)) {
          return new DialogOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_dailog is invalid. Received: " + tag);
      }
      // optional_update_dialog builds DialogRateBinding. The same class name is not used by any
      // other case, so this is the only path that produces it.
      case  LAYOUT_OPTIONALUPDATEDIALOG: {
        if ("layout/optional_update_dialog_0".equals(tag)) {
          return new DialogRateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for optional_update_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PANCHANGSUBRECYCLEITEM: {
        if ("layout/panchang_sub_recycle_item_0".equals(tag)) {
          return new PanchangSubRecycleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for panchang_sub_recycle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PANCHANGSUBRECYCLEITEMSUB: {
        if ("layout/panchang_sub_recycle_item_sub_0".equals(tag)) {
          return new PanchangSubRecycleItemSubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for panchang_sub_recycle_item_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_PAPASYAM: {
        if ("layout/papasyam_0".equals(tag)) {
          return new PapasyamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for papasyam is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACESEARCHITEM: {
        if ("layout/place_search_item_0".equals(tag)) {
          return new PlaceSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for place_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERVIEW: {
        if ("layout/player_view_0".equals(tag)) {
          return new PlayerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for player_view is invalid. Received: " + tag);
      }
      // Traces the second group: pooja_suggestion is 87, and (87 - 1) / 50 = 1, so getDataBinder
      // lands here. The tag must be exactly "layout/pooja_suggestion_0", and the result is
      // PoojaSuggestionBinding2. Any other tag on the view throws, naming pooja_suggestion and the
      // tag received.
      case  LAYOUT_POOJASUGGESTION: {
        if ("layout/pooja_suggestion_0".equals(tag)) {
          return new PoojaSuggestionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pooja_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESEARCHITEM: {
        if ("layout/profile_search_item_0".equals(tag)) {
          return new ProfileSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      // rate_5_layout keeps the underscore before 5 in the tag literal, while the constant
      // RATE5LAYOUT drops it. The literal, not the constant, is what the view's tag is compared
      // against.
      case  LAYOUT_RATE5LAYOUT: {
        if ("layout/rate_5_layout_0".equals(tag)) {
          return new Rate5LayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rate_5_layout is invalid. Received: " + tag);
      }
      // remove_emoji_layout builds DialogEmojiViewBinding, not the picker class that emoji_layout
      // at 29 builds.
      case  LAYOUT_REMOVEEMOJILAYOUT: {
        if ("layout/remove_emoji_layout_0".equals(tag)) {
          return new DialogEmojiViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remove_emoji_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RISESETLAYOUT: {
        if ("layout/rise_set_layout_0".equals(tag)) {
          return new RiseSetLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rise_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTEDDAYPANCHANGLAYOUT: {
        if ("layout/selected_day_panchang_layout_0".equals(tag)) {
          return new SelectedDayPanchangLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_day_panchang_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHUBHITEM: {
        if ("layout/shubh_item_0".equals(tag)) {
          return new ShubhItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shubh_item is invalid. Received: " + tag);
      }
      // Number 95, the highest in use. A new layout numbered 96 to 100 would get its case after
      // this one in this method, plus a put in the static block, or it would never be reached.
      case  LAYOUT_THEMEDIALOG: {
        if ("layout/theme_dialog_0".equals(tag)) {
          return new DialogThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for theme_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with methodIndex 1 that has no case, that is 96 to 100. Every
    // number from 51 to 95 has a case above that either returns a binding or throws.
    return null;
  }
}
