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

    public RadioViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.fmName);
        fmName = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.channelName);
        channelName = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.place);
        place = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.linMain);
        linMain = (LinearLayout) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.ivImage);
        image = (ImageView) findViewById5;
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
