/*
 * Stand-in for an obfuscated coach-mark (showcase) library, package f.g.a, that is not served (called
 * members only): d(key) is true while key is neither closed once nor showing; i(activity, targets, keys,
 * titles, messages) shows, step by step, a dimmed overlay with a frame around the target view and a card
 * with the title and message (string resource ids); the close of the last step marks keys[0] closed and
 * calls the listener.
 */
package f.g.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a {

    private final Activity activity;
    private final b listener;
    private String key;

    public a(Activity activity, b listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public boolean d(String key) {
        return !activity.getSharedPreferences("showcase_shown", Context.MODE_PRIVATE).getBoolean(key, false)
                && activity.getWindow().getDecorView().findViewWithTag(key) == null;
    }

    public void i(Activity activity, View[] targets, String[] keys, int[] titles, int[] messages) {
        key = keys[0];
        show(activity, targets, titles, messages, 0);
    }

    private static TextView text(Activity activity, LinearLayout card, int text, int color, int size) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        card.addView(view);
        return view;
    }

    private void show(Activity activity, View[] targets, int[] titles, int[] messages, int step) {
        if (step >= Math.min(targets.length, Math.min(titles.length, messages.length))) {
            activity.getSharedPreferences("showcase_shown", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
            listener.onCloseClicked();
            return;
        }
        float dp = activity.getResources().getDisplayMetrics().density;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB3000000);
        overlay.setClickable(true);
        overlay.setTag(key);
        View target = targets[step];
        boolean targetLow = false;
        if (target != null && target.getWidth() > 0) {
            int[] at = new int[2];
            int[] origin = new int[2];
            target.getLocationInWindow(at);
            content.getLocationInWindow(origin);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(Math.round(3 * dp), 0xFFFFD54F);
            frame.setCornerRadius(8 * dp);
            View ring = new View(activity);
            ring.setBackground(frame);
            FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            ringParams.leftMargin = at[0] - origin[0];
            ringParams.topMargin = at[1] - origin[1];
            overlay.addView(ring, ringParams);
            targetLow = ringParams.topMargin + target.getHeight() / 2 > content.getHeight() / 2;
        }
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * dp);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(12 * dp);
        card.setBackground(background);
        text(activity, card, titles[step], 0xFFB71C1C, 18).setTypeface(Typeface.DEFAULT_BOLD);
        text(activity, card, messages[step], 0xFF212121, 15);
        Button close = new Button(activity);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> {
            content.removeView(overlay);
            show(activity, targets, titles, messages, step + 1);
        });
        card.addView(close, new LinearLayout.LayoutParams(-2, -2));
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, -2, targetLow ? Gravity.TOP : Gravity.BOTTOM);
        cardParams.setMargins(pad, pad * 3, pad, pad * 3);
        overlay.addView(card, cardParams);
        content.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
    }
}
