package com.midanor.samvat.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** Makes a view model with the function it is given (a KundaliViewModelProvider call). */
public class BaseViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    private final Function0<T> creator;

    public BaseViewModelFactory(Function0<T> creator) {
        this.creator = creator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends ViewModel> V create(Class<V> modelClass) {
        return (V) creator.invoke();
    }
}
