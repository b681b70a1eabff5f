/*
 * Builds an a object with a close callback, then hands it the views, labels, titles and messages
 * only when d returns true for the first label. On close, the key at currentIndex is matched
 * against two fixed strings to call the matching listener method.
 */
package com.midanor.samvat;

import android.app.Activity;
import android.view.View;

import f.g.a.a;

public class ShowcaseHelper {
    /**
     * Private and never assigned in this class, so it stays 0 and the close callback always tests
     * keys[0].
     */
    private static int currentIndex;

    public interface ShowcaseListener {
        void onShubMuhurthClicked();

        void onCalendarClicked();
    }

    public static void showShowcase(final Activity activity, ShowcaseListener listener, View[] views, final String[] keys, String[] labels, int[] titles, int[] messages) {
        a showCaseView = new a(activity, new f.g.a.b() {
            @Override
            public void onCloseClicked() {
                // The keys are compared exactly, including the double space; a key that matches
                // neither string calls nothing.
                if (keys[currentIndex].equals("Shub Muhurth  Clicked"))
                    listener.onShubMuhurthClicked();
                if (keys[currentIndex].equals("Calendar Clicked"))
                    listener.onCalendarClicked();
            }
        });
        if (showCaseView.d(labels[0]))
            showCaseView.i(activity, views, labels, titles, messages);
    }
}
