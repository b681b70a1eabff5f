/*
 * Shows a list of drawable resource ids as padded square ImageViews built in code, with no layout
 * file, and reports each tap to the listener by adapter position. The caller turns that index into
 * an emoji code, so the order of icons must match the codes.
 */
package com.midanor.samvat;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The emoji picker's icons; a tap hands on the icon's position, which is the stored emoji code.
 */
public class EmojiPickerAdapter extends RecyclerView.Adapter<EmojiPickerAdapter.EmojiHolder> {

    public interface EmojiSelectListener {
        void onEmojiSelected(int position);
    }

    private final ArrayList<Integer> icons;
    private final EmojiSelectListener listener;

    public EmojiPickerAdapter(ArrayList<Integer> icons, EmojiSelectListener listener) {
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 48 dp turned into pixels; at a density of 2.0 this gives 96 px per side.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // A sixth of the side pads each edge, e.g. 16 px of 96, which leaves 64 px for the icon.
        view.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new EmojiHolder(view);
    }

    @Override
    public void onBindViewHolder(EmojiHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons.get(position));
        // The position is read when the tap happens rather than captured at bind time, so it
        // follows later moves; during a removal it can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onEmojiSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    static class EmojiHolder extends RecyclerView.ViewHolder {
        EmojiHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
