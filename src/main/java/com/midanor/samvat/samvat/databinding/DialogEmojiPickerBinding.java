/*
 * Holds the emoji picker dialog's close button and recycler, found by id in the emoji_layout
 * layout; the static inflate creates that layout with no parent, and setting an adapter and
 * listeners is left to the caller.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.samvat.odiacalander.R;

public class DialogEmojiPickerBinding extends ViewDataBinding {
    public final View closeButton;
    public final RecyclerView emojiRecycler;

    public DialogEmojiPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        emojiRecycler = root.findViewById(R.id.emoji_recycler);
    }

    /**
     * With no parent given, the caller must attach the returned root, for example as a dialog's
     * content view.
     */
    public static DialogEmojiPickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.emoji_layout, null, false);
    }
}
