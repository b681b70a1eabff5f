package com.midanor.samvat;

import android.widget.RemoteViews;

/**
 * Receives a widget's freshly built RemoteViews; the caller decides where they go.
 */
public interface WidgetUpdateCallback {
    void onUpdate(RemoteViews views);
}
