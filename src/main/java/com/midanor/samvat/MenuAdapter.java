/*
 * Inflates menu_item for each LabelValue, putting its label in the text and its value in the icon
 * as a drawable id. A tap passes the adapter position to the listener, and the caller decides from
 * that index what opens, so the list order sets what each tile means.
 */
package com.midanor.samvat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samvat.odiacalander.R;

import java.util.ArrayList;

/**
 * The home screen's tiles (map, FM radio): icon and label; a tap hands its position on.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    public interface MenuClickListener {
        void onMapOrRadioSelected(int pos);
    }

    /**
     * Each value is used as a drawable resource id.
     */
    private final ArrayList<LabelValue> items;
    private final MenuClickListener listener;

    public MenuAdapter(ArrayList<LabelValue> items, MenuClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.label.setText(items.get(position).label);
        holder.icon.setImageResource(items.get(position).value);
        // getAdapterPosition is read at tap time, so it reflects moves made since binding; during
        // a removal it is -1 (NO_POSITION).
        holder.itemView.setOnClickListener(v -> listener.onMapOrRadioSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        MenuHolder(View itemView) {
            super(itemView);
            // Both ids must exist in menu_item, or findViewById returns null and binding fails.
            icon = itemView.findViewById(R.id.menu_icon);
            label = itemView.findViewById(R.id.menu_label);
        }
    }
}
