package com.midanor.samvat.mainFeatures.fasting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarDataManager;

import g.a.q.b.b;
import g.a.q.c.c;
import g.a.q.h.a;

import java.util.Calendar;
import java.util.List;

/**
 * ViewModel for loading and showing festivals based on day, month and year
 */


class FestivalViewModel extends ViewModel {

    private c disposable;
    public MutableLiveData<List<FestivalItem>> festivals;

    /**
     * Created up front so the activity can observe before the first load.
     */
    FestivalViewModel() {
        festivals = new MutableLiveData<>();
    }

    /**
     * Every loaded list goes out through festivals, which FastingActivity observes.
     */
    private void publish(List<FestivalItem> festivalItems) {
        festivals.j(festivalItems);
    }

    public void loadFestivals(Calendar calendar) {
        disposable = b.d(CalendarDataManager.getInstance().getFestivals(calendar))
                .j(a.a())
                .e(a.a())
                .g(this::publish);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposable.g())
            disposable.a();
    }
}
