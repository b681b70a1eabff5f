/*
 * Caches the five views of one radio row, looked up once by id when the holder is created. The
 * adapter's bind step then reuses them through the getters instead of searching the layout on
 * every bind.
 */
package com.midanor.samvat.radio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samvat.odiacalander.R;

public final class RadioViewHolder extends RecyclerView.ViewHolder {
    private TextView fmName;
    private TextView channelName;
    private TextView place;
    private LinearLayout linMain;
    private ImageView image;

    /**
     * Each id must exist in the inflated row layout. Otherwise findViewById gives null and the
     * adapter's setter calls fail on bind.
     */
    public RadioViewHolder(View itemView) {
        super(itemView);
        fmName = itemView.findViewById(R.id.fmName);
        channelName = itemView.findViewById(R.id.channelName);
        place = itemView.findViewById(R.id.place);
        linMain = itemView.findViewById(R.id.linMain);
        image = itemView.findViewById(R.id.ivImage);
    }

    public final TextView getChannelName() {
        return channelName;
    }

    public final TextView getFmName() {
        return fmName;
    }

    public final ImageView getImage() {
        return image;
    }

    public final LinearLayout getLinMain() {
        return linMain;
    }

    public final TextView getPlace() {
        return place;
    }
}
