/*
 * Holds the views of one month-grid cell. They are looked up by id once, when the holder is
 * created, so binding a recycled cell reuses them instead of searching its layout again.
 */
package com.midanor.samvat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.odiacalander.R;

class GridViewHolder extends RecyclerView.ViewHolder {
  AppCompatTextView dayText;
  AppCompatImageView dayImage;
  LinearLayout container;

  public GridViewHolder(View itemView) {
    super(itemView);

    dayText = itemView.findViewById(R.id.tvGrid);
    dayImage = itemView.findViewById(R.id.ivGrid);
    container = itemView.findViewById(R.id.linLayout);
  }
}
