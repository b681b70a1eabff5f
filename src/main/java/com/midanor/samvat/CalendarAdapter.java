/*
 * Binds ready-made CalendarDay cells into the month grid. Each bind first resets the recycled
 * holder and then colours and decorates a real day. A tap is reported to the deep-link listener
 * and then to the event listener. updateData replaces the days, month, year and emojis together,
 * redraws, and then announces a focus day. The emoji list is empty until updateData supplies one.
 */
package com.midanor.samvat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.utills.UiUtils;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The home screen's month grid: one cell per grid day (day 0 = padding), with its day number, a
 * holiday or festival colour, the saved emoji or the amavasya / purnima moon, and today marked.
 */
public class CalendarAdapter extends RecyclerView.Adapter<GridViewHolder> {

    /** Emoji codes 0..4, in the order MainActivity lists them. */
    static final int[] EMOJI_ICONS = {R.drawable.circle, R.drawable.wrong, R.drawable.square, R.drawable.star, R.drawable.tick};

    /**
     * onDayDataLoaded receives both the focus day that updateData picks and every tapped day; for
     * a tap it runs before the event listener sees it.
     */
    public interface DeepLinkListener {
        void onDayDataLoaded(CalendarDay day);

        void onPanchangClicked(int year, int month, int date);
    }

    private ArrayList<CalendarDay> data;
    private ArrayList<EmojiBean> emojis = new ArrayList<>();
    private int month;
    private int year;
    private final CalendarEventListener listener;
    private final DeepLinkListener deepLinkListener;

    public CalendarAdapter(ArrayList<CalendarDay> data, int month, int year, CalendarEventListener listener,
                           DeepLinkListener deepLinkListener) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing before
        // the first updateData.
        this.data = data == null ? new ArrayList<>() : data;
        this.month = month;
        this.year = year;
        this.listener = listener;
        this.deepLinkListener = deepLinkListener;
    }

    /** Shows another month, then reports its focus day: today when the month holds it, else its 1st. */
    public void updateData(ArrayList<CalendarDay> days, int month, int year, ArrayList<EmojiBean> emojis) {
        this.data = days;
        this.month = month;
        this.year = year;
        this.emojis = emojis;
        notifyDataSetChanged();
        CalendarDay focus = null;
        // Focus starts at the first real day and is replaced by today if the loop finds it.
        // Example: three padding cells and then days 1..30, with today the 12th, gives the 12th.
        // When viewing another month, focus stays on the 1st.
        for (CalendarDay day : days) {
            if (day.getDay() == 0) {
                continue;
            }
            if (focus == null) {
                focus = day;
            }
            if (isToday(day)) {
                focus = day;
                break;
            }
        }
        // An empty or all-padding list leaves focus null, and the listener is not called.
        if (focus != null) {
            deepLinkListener.onDayDataLoaded(focus);
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        CalendarDay day = data.get(position);
        // Holders are recycled, so the background, click and icon are cleared first. Without this,
        // a padding cell could keep an earlier day's today mark, tap action or icon.
        holder.container.setBackground(null);
        holder.container.setOnClickListener(null);
        holder.dayImage.setImageDrawable(null);
        if (day.getDay() == 0) {
            holder.dayText.setText("");
            return;
        }
        holder.dayText.setText(String.valueOf(day.getDay()));
        int color = R.color.material_on_background_emphasis_high_type;
        if (hasHoliday(day)) {
            color = R.color.day_holiday;
        } else if (hasFestival(day.getFestivals())) {
            color = R.color.day_festival;
        }
        holder.dayText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        if (isToday(day)) {
            holder.container.setBackgroundResource(R.drawable.today_bg);
        }
        // 0 means no icon. A saved emoji for this exact date takes precedence over the moon icons.
        int icon = 0;
        for (EmojiBean emoji : emojis) {
            if (emoji.getDay() == day.getDay() && emoji.getMonth() == day.getMonth() && emoji.getYear() == day.getYear()) {
                // The stored emoji code indexes EMOJI_ICONS directly, so it must be in 0..4.
                icon = EMOJI_ICONS[emoji.getEmoji()];
                break;
            }
        }
        if (icon == 0 && day.getPanchang() != null) {
            // The first tithi entry is the tithi name (CalendarDataManager.getDay puts it there).
            // Type 2 shows the amavasya icon, type 3 the moon icon, and any other type shows none.
            int tithiType = UiUtils.getTithyType(day.getPanchang().getTithi().get(0));
            icon = tithiType == 2 ? R.drawable.icon_amavasya_100 : tithiType == 3 ? R.drawable.ic_moon : 0;
        }
        if (icon != 0) {
            holder.dayImage.setImageResource(icon);
        }
        holder.container.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after items move.
            int index = holder.getAdapterPosition();
            deepLinkListener.onDayDataLoaded(data.get(index));
            listener.onDayClicked(index, data);
        });
    }

    private static boolean isToday(CalendarDay day) {
        Calendar today = Calendar.getInstance();
        return day.getYear() == today.get(Calendar.YEAR) && day.getMonth() == today.get(Calendar.MONTH)
                && day.getDay() == today.get(Calendar.DATE);
    }

    private static boolean hasHoliday(CalendarDay day) {
        HolidayLists lists = day.getHolidays();
        // A padding cell has null lists and counts as no holiday. A real day needs at least one of
        // the four lists to be non-empty.
        return lists != null && (!lists.getPublicHolidays().isEmpty() || !lists.getBankHolidays().isEmpty()
                || !lists.getSchoolHolidays().isEmpty() || !lists.getOptionalHolidays().isEmpty());
    }

    private static boolean hasFestival(List<String> festivals) {
        // A first entry of NA, in any letter case, means no festival.
        return festivals != null && !festivals.isEmpty() && !"NA".equalsIgnoreCase(festivals.get(0));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
