/*
 * Wraps the FirebaseRemoteConfig singleton and reads named keys as typed values for update
 * prompts, offers, kundali gating, an API key and ad settings. The constructor sets a one-hour
 * minimum fetch interval and loads in-app defaults from an XML resource. Each getter then returns
 * whatever value is currently active, whether a default or a fetched one.
 */
package com.midanor.samvat;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.samvat.odiacalander.R;

public class RemoteConfigUtil {
    FirebaseRemoteConfig config;
    String keyUpdateVersion = "update_version";
    String keyOptionalUpdate = "optional_update";
    String keyForceUpdate = "force_update";
    String keyOffers = "offers";
    String keyKundaliPurchase = "kundali_purchase";
    String keyApiKey = "api_key";
    String keyAdsConfig = "ads_config";

    RemoteConfigUtil() {
        Log.e("RemoteConfigUtil", "in");
        config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds, so a fetch within an hour of the last one is served from the cached
        // values.
        configSettings.setMinimumFetchIntervalInSeconds(3600);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        config.setConfigSettingsAsync(settings);
        // Both setters are asynchronous and not awaited, so a getter called right after
        // construction may run before the XML defaults are in place.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public String getApiKey(){
        return  config.getString(keyApiKey);
    }

    /**
     * Returns the force_update flag; isRateEnabled reads optional_update, and getMinVersion reads
     * update_version as a boxed Double.
     */
    public boolean isUpdateEnabled() {
        return config.getBoolean(keyForceUpdate);
    }

    public boolean isKundaliProOnly() {
        return config.getBoolean(keyKundaliPurchase);
    }

    public boolean isOfferEnabled() {
        return config.getBoolean(keyOffers);
    }

    public  boolean isRateEnabled() {
        return config.getBoolean(keyOptionalUpdate);
    }

    public Double getMinVersion() {
        return config.getDouble(keyUpdateVersion);
    }

    public String getAdsConfig() {
        return config.getString(keyAdsConfig);
    }

}
