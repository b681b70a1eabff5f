/*
 * Binds the day-detail dialog to the views of the calender_grid_info layout and fills the fixed
 * labels once, when the binding is built. Those labels are the sun and moon captions and a bold
 * header row on each of the five holiday and festival lists. Afterwards, setDetails copies one
 * day's panchang values into the detail text views, and a null argument leaves them unchanged. The
 * static inflate builds the layout with no parent, so the caller must attach the root, for example
 * as a dialog's content.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.midanor.samvat.panchang.PanchangBeen;
import com.samvat.odiacalander.R;

public class DialogDayBinding extends ViewDataBinding {
    public final View addEmoji;
    public final View deleteEmoji;
    public final TextView pakshaLabel;
    public final TextView yearText;
    public final TextView dayText;
    public final TextView monthYearText;
    public final TextView chandramasaText;
    public final ImageView panchangIcon;
    public final ImageView festivalIcon;
    public final ImageView tithiIcon;
    public final ListView festivalList;
    public final ListView optionalHolidayList;
    public final ListView publicHolidayList;
    public final ListView bankHolidayList;
    public final ListView schoolHolidayList;
    public final View closeButton;
    public final View cancelButton;
    public final View panchangButton;
    public final TextView detailsPaksha;
    public final TextView detailsTithi;
    public final TextView detailsNakshatra;
    public final TextView detailsSun;
    public final TextView detailsMoon;

    /**
     * Each view is looked up once here and kept in a final field; a field is null if the inflated
     * layout has no view with that id.
     */
    public DialogDayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        addEmoji = root.findViewById(R.id.add_emoji);
        deleteEmoji = root.findViewById(R.id.delete_emoji);
        pakshaLabel = root.findViewById(R.id.paksha_label);
        yearText = root.findViewById(R.id.year_text);
        dayText = root.findViewById(R.id.day_text);
        monthYearText = root.findViewById(R.id.month_year_text);
        chandramasaText = root.findViewById(R.id.chandramasa_text);
        panchangIcon = root.findViewById(R.id.panchang_icon);
        festivalIcon = root.findViewById(R.id.festival_icon);
        tithiIcon = root.findViewById(R.id.tithi_icon);
        festivalList = root.findViewById(R.id.festival_list);
        optionalHolidayList = root.findViewById(R.id.optional_holiday_list);
        publicHolidayList = root.findViewById(R.id.public_holiday_list);
        bankHolidayList = root.findViewById(R.id.bank_holiday_list);
        schoolHolidayList = root.findViewById(R.id.school_holiday_list);
        closeButton = root.findViewById(R.id.close_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        panchangButton = root.findViewById(R.id.panchang_button);
        detailsPaksha = root.findViewById(R.id.details_paksha);
        detailsTithi = root.findViewById(R.id.details_tithi);
        detailsNakshatra = root.findViewById(R.id.details_nakshatra);
        detailsSun = root.findViewById(R.id.details_sun);
        detailsMoon = root.findViewById(R.id.details_moon);
        // The sun and moon captions are not kept as fields: each is set once from two string
        // resources joined by " - ", giving the form "<sunrise> - <sunset>" that the values in
        // setDetails follow.
        android.content.Context c = root.getContext();
        ((TextView) root.findViewById(R.id.sun_label)).setText(c.getString(R.string.sunrise) + " - " + c.getString(R.string.sunset));
        ((TextView) root.findViewById(R.id.moon_label)).setText(c.getString(R.string.moonrise) + " - " + c.getString(R.string.moonset));
        // The headers go in at construction, so they are in place before any caller sets an
        // adapter on these lists.
        label(festivalList, R.string.festivals);
        label(publicHolidayList, R.string.public_holidays);
        label(bankHolidayList, R.string.bank_holidays);
        label(schoolHolidayList, R.string.school_holidays);
        label(optionalHolidayList, R.string.optional_holidays);
    }

    /** Heads the list with its name in bold, as a row that is not an item. */
    private static void label(ListView list, int name) {
        // The list is passed as parent so the row's layout attributes are resolved, but it is not
        // attached; ListView adds it itself as a header.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.mylist, list, false);
        TextView text = row.findViewById(R.id.tvText);
        text.setText(name);
        text.setTypeface(null, android.graphics.Typeface.BOLD);
        // Passing false for isSelectable stops the header from being clicked or selected. Because
        // a header counts as a row, item-click positions include it: the first adapter item
        // arrives at position 1, not 0.
        list.addHeaderView(row, null, false);
    }

    /**
     * A null parent with attachToRoot false means the root's layout_ attributes get no parent
     * params until the caller adds the view to a container.
     */
    public static DialogDayBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.calender_grid_info, null, false);
    }

    public void setDetails(PanchangBeen details) {
        if (details == null) {
            return;
        }
        // Only the element at index 0 of each value list is shown, so each list must hold at least
        // one entry.
        detailsPaksha.setText(details.getPaksha().get(0));
        detailsTithi.setText(details.getTithi().get(0));
        detailsNakshatra.setText(details.getNakshatra().get(0));
        // Rise and set are joined like the caption set in the constructor, e.g. rise "05:31" and
        // set "18:12" give "05:31 - 18:12".
        detailsSun.setText(details.getSunrise().get(0) + " - " + details.getSunset().get(0));
        detailsMoon.setText(details.getMoonrise().get(0) + " - " + details.getMoonset().get(0));
    }
}
