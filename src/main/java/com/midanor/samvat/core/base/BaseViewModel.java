package com.midanor.samvat.core.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;

/** Base of the kundali view models: failed calls are posted to errorLiveData, which the screens show. */
public class BaseViewModel extends AndroidViewModel {
    private final MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }
}
