/*
 * Binds a list of holidays to holiday_item rows through data binding; setHolidays swaps the whole
 * list and redraws every row.
 */
package com.midanor.samvat.mainFeatures.holiday;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.samvat.databinding.HolidayItemBinding;
import com.samvat.odiacalander.R;

import java.util.List;

/**
 * Lists holidays (holiday_item): name and date.
 */
public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.Holder> {
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<HolidaysDaysBean> items;
    private final Activity activity;

    public HolidayAdapter(List<HolidaysDaysBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /** Shows these holidays; every row has the same form, whatever the flag. */
    public void setHolidays(List<HolidaysDaysBean> holidays, boolean flag) {
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        items = holidays;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the
        // activity supplies the inflater.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.holiday_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Hands the row's HolidaysDaysBean to the binding's holiday variable; the layout decides
        // what it shows.
        holder.binding.setHoliday(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final HolidayItemBinding binding;

        Holder(HolidayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
