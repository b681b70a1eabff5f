/*
 * Pairs a display label with an integer value; both fields are package-visible.
 */
package com.midanor.samvat;

public class LabelValue {
    public LabelValue(String label, int value) {
        this.label = label;
        this.value = value;
    }

    String label;
    int value;
}
