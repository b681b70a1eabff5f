/*
 * Writes a list of strings into a TextView, joined by a comma and a line break, or shows a
 * fallback when there is nothing to display.
 */
package com.midanor.samvat;

import android.widget.TextView;

import com.samvat.odiacalander.R;

import java.util.List;

public class TextViewUtils {
    public static  void setListText(TextView textView, List<String> texts, String defValue) {
        StringBuilder customtext = new StringBuilder();

        // The list counts as empty when it is null, has no items, or its first item equals the na
        // string ignoring case; for example, ["A","B"] becomes "A,\nB".
        if (texts != null && texts.size() > 0 && !texts.get(0).equalsIgnoreCase(textView.getContext().getString(R.string.na))) {
            for (String st : texts) {
                if (customtext.length() > 0) customtext.append(",\n");
                customtext.append(st);
            }

        } else {
            // A non-null defValue takes precedence over the na text; with null, the na string is
            // shown.
            if (defValue != null) {
                textView.setText(defValue);
                return;
            } else {
                customtext = new StringBuilder(textView.getContext().getString(R.string.na));
            }
        }
        textView.setText(customtext);
    }
}
