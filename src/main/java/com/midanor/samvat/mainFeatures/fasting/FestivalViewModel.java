/*
 * Loads a month's festival list from CalendarDataManager and publishes it through the festivals
 * LiveData that FastingActivity observes.
 */
package com.midanor.samvat.mainFeatures.fasting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarDataManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * ViewModel for loading and showing festivals based on day, month and year
 */


class FestivalViewModel extends ViewModel {

    private Disposable disposable;
    public MutableLiveData<List<FestivalItem>> festivals;

    FestivalViewModel() {
        festivals = new MutableLiveData<>();
    }

    private void publish(List<FestivalItem> festivalItems) {
        festivals.postValue(festivalItems);
    }

    public void loadFestivals(Calendar calendar) {
        // Observable.just receives the list already computed by getFestivals on the calling
        // thread, and the io schedulers only carry the delivery, which is why publish uses
        // postValue. Each call replaces the stored Disposable.
        disposable = Observable.just(CalendarDataManager.getInstance().getFestivals(calendar))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::publish);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the latest subscription, the one held in disposable, is disposed here.
        if (!disposable.isDisposed())
            disposable.dispose();
    }
}
