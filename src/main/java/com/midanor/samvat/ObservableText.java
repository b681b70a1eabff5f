/*
 * Wraps one string for data binding; setText notifies bound views through the property id, so
 * layouts refresh.
 */
package com.midanor.samvat;

import androidx.databinding.BaseObservable;

public class ObservableText extends BaseObservable {

    private String text;


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // generated binding id of this property
        notifyPropertyChanged(50);
    }


}
