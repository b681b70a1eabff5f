/*
 * Fills a RecyclerView with radio entries. Each row is inflated from fm_item and shows the
 * channel, the frequency, an upper-cased language label and an image looked up by name. A tap on
 * the row's main layout reports the bound position to the listener given at construction.
 */
package com.midanor.samvat.radio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.radio.data.JsonRadioData;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.List;
import java.util.Locale;

public final class RadioAdapter extends RecyclerView.Adapter<RadioViewHolder> {

    /**
     * The list passed in is stored by reference. getItemCount reads its current size, so changes
     * appear once the adapter is notified.
     */
    private List<JsonRadioData> items;
    private ItemClickListener clickListener;
    public RadioAdapter(List<JsonRadioData> list, ItemClickListener click) {
        items = list;
        clickListener = click;
    }

    /**
     * The tapped view is not used; only the position reaches the listener.
     */
    private static final void dispatchItemClick(RadioAdapter adapter, int position, View view) {
        adapter.getClickListener().onItemClick(position);
    }

    public final ItemClickListener getClickListener() {
        return clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        holder.getFmName().setText(items.get(position).getChannel());
        holder.getChannelName().setText(items.get(position).getFrequency());
        // The label comes from one fixed call, so every row shows the same text.
        holder.getPlace().setText(Utility.getLanguageForServer(1).toUpperCase(Locale.ROOT));
        holder.getImage().setImageDrawable(Utility.getDrawable(items.get(position).getImage_name()));
        // The click listener is replaced on each bind, so a recycled holder reports the position
        // it was last bound to.
        holder.getLinMain().setOnClickListener(view -> dispatchItemClick(this, position, view));
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_item, parent, false);
        return new RadioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
