/*
 * Holds the close button and the single image of the emoji view dialog, found by id in
 * remove_emoji_layout. The static inflate builds that layout with no parent, and the caller
 * supplies the image and the click handling.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.samvat.odiacalander.R;

public class DialogEmojiViewBinding extends ViewDataBinding {
    public final View closeButton;
    public final ImageView emojiImage;

    public DialogEmojiViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        emojiImage = root.findViewById(R.id.emoji_image);
    }

    /**
     * Unlike the fragment bindings, no container is taken, so the root is never attached here.
     */
    public static DialogEmojiViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.remove_emoji_layout, null, false);
    }
}
