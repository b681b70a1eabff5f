/*
 * Binds the bottom-sheet player controls: previous, play/pause and next icons plus a progress bar,
 * with taps on the three icons routed to one ClickHandler.
 */
package com.midanor.samvat.samvat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ClickHandler;
import com.samvat.odiacalander.R;

public class BottomSheetControllerBinding extends ViewDataBinding {
    public final ImageView ivPrev;
    public final ImageView ivPlayPause;
    public final ImageView ivNext;
    public final ProgressBar progress;
    private ClickHandler clickHandler;

    public BottomSheetControllerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivPrev = root.findViewById(R.id.ivPrev);
        ivPlayPause = root.findViewById(R.id.ivPlayPause);
        ivNext = root.findViewById(R.id.ivNext);
        progress = root.findViewById(R.id.progress);
    }

    /**
     * The handler is also kept in a field. All three icons call the same onClick, so it must
     * branch on the View it receives, and the progress bar gets no listener.
     */
    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        ivPrev.setOnClickListener(clickHandler::onClick);
        ivPlayPause.setOnClickListener(clickHandler::onClick);
        ivNext.setOnClickListener(clickHandler::onClick);
    }
}
