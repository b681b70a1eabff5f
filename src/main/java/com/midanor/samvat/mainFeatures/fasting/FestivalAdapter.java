/*
 * Lays out festival rows with a native ad row after every eight festivals. getItemViewType,
 * getItemCount and onBindViewHolder each map between list indexes and adapter positions, and they
 * must stay in step. Each ad holder loads its own native ad when it is created. Festival rows get
 * their localized date text filled in at bind time.
 */
package com.midanor.samvat.mainFeatures.fasting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.samvat.databinding.FestivalItemBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.samvat.odiacalander.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, as FestivalAdapter is first built with null; getItemCount reports 0 in that
     * case.
     */
    private List<FestivalItem> items;
    private Activity activity;

    public FestivalAdapter(List<FestivalItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Type 1 (ad) goes at positions 8, 17, 26 and so on, where position + 1 is a multiple of 9;
     * all others, including 0, are type 0. The item count adds these slots, so no item is hidden.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else if ((position + 1) % 9 == 0)
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            FestivalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.festival_item, parent, false);
            return new FestivalViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add, parent, false);
            // Ad rows are never rebound, so a recycled ad holder keeps showing whatever ad it
            // loaded when it was created.
            return new NativeAdViewHolder(view, activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FestivalViewHolder) {
            FestivalViewHolder viewHolder = (FestivalViewHolder) holder;
            // Converts the position to a list index by subtracting the ad slots before it:
            // position 10 gives 10 - 11 / 9 = 9, and position 18 gives 18 - 19 / 9 = 16.
            FestivalItem item = items.get(position - (position + 1) / 9);

            // item.getDate() is parsed with the pattern "dd MMMM yyyy EEEE" and then reformatted
            // into full date, day number and day name in the saved app locale. The item itself is
            // modified, so each bind rewrites these fields.
            Date date = Utility.getDate(item.getDate(), "dd MMMM yyyy EEEE");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            item.setFullDate(Utility.getDate(calendar, "dd MMMM yyyy", LocaleHelper.getPersistedData(CalendarApplication.getContext())));
            item.setDay(Utility.getDate(calendar, "dd", LocaleHelper.getPersistedData(CalendarApplication.getContext())));
            item.setDayName(Utility.getDate(calendar, "EEEE", LocaleHelper.getPersistedData(CalendarApplication.getContext())));

            viewHolder.binding.setFestival(item);
        }
    }

    @Override
    public int getItemCount() {
        // With 17 items this gives 17 + 17 / 8 = 19 positions: ads at 8 and 17, items at the other
        // 17.
        return items == null ? 0 : items.size() + items.size() / 8;
    }


    static class FestivalViewHolder extends RecyclerView.ViewHolder {

        FestivalItemBinding binding;

        FestivalViewHolder(FestivalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        UnifiedNativeAdView adView;
        TextView advertiserView;
        TextView bodyView;
        LinearLayout ctaView;
        ImageView iconView;
        LinearLayout parentLayout;

        NativeAdViewHolder(View view, Activity activity) {
            super(view);
            adView = view.findViewById(R.id.view_add);
            parentLayout = view.findViewById(R.id.cv_parent);
            advertiserView = view.findViewById(R.id.ad_advertiser);
            bodyView = view.findViewById(R.id.ad_body);
            ctaView = view.findViewById(R.id.ad_call_to_action);
            iconView = view.findViewById(R.id.ad_app_icon);
            // The ad unit comes from R.string.native_id. A loaded ad fills the views, and a failed
            // load hides the ad view.
            AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_id))
                    .forUnifiedNativeAd(
                            ad -> {
                                populateAd(ad);

                            })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            adView.setVisibility(View.GONE);
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

        private void populateAd(UnifiedNativeAd nativeAd) {

            // The parent layout is made visible only once an ad arrives.
            parentLayout.setVisibility(View.VISIBLE);
            adView.setCallToActionView(ctaView);
            // The advertiser view is hidden when the advertiser is absent, while a missing body or
            // icon leaves whatever the view already shows.
            if (nativeAd.getAdvertiser() != null) {
                advertiserView.setVisibility(View.VISIBLE);
                advertiserView.setText(nativeAd.getAdvertiser());
            } else {
                advertiserView.setVisibility(View.GONE);
            }
            if (nativeAd.getBody() != null) {
                bodyView.setText(nativeAd.getBody());
            }
            if (nativeAd.getIcon() != null) {
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            // setNativeAd is called last, after the asset views are filled and the call-to-action
            // view is registered.
            adView.setNativeAd(nativeAd);
        }

    }

    /**
     * Swaps the list reference and redraws all rows; a null list shows nothing.
     */
    public void updateList(List<FestivalItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
