package com.midanor.samvat;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.samvat.odiacalander.R;

/**
 * Wraps Firebase Remote Config. Any key without an activated server value returns the in-app
 * default from remote_config_defaults.
 */
public class RemoteConfigUtil {
    FirebaseRemoteConfig remoteConfig;
    String keyUpdateVersion = "update_version";
    String keyOptionalUpdate = "optional_update";
    String keyForceUpdate = "force_update";
    String keyOffers = "offers";
    String keyKundaliPurchase = "kundali_purchase";
    String keyApiKey = "api_key";

    RemoteConfigUtil() {
        Log.e("RemoteConfigUtil", "in");
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds is one hour. Fetches requested sooner are answered from the cache.
        configSettings.setMinimumFetchIntervalInSeconds(3600);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        // Both settings and defaults are applied asynchronously. A getter read before the defaults
        // land returns the type default: false, 0.0 or an empty string.
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public String getApiKey(){
        return  remoteConfig.getString(keyApiKey);
    }

    public boolean isForceUpdate() {
        return remoteConfig.getBoolean(keyForceUpdate);
    }

    public boolean isKundaliPurchase() {
        return remoteConfig.getBoolean(keyKundaliPurchase);
    }

    public boolean isOffers() {
        return remoteConfig.getBoolean(keyOffers);
    }

    public  boolean isOptionalUpdate() {
        return remoteConfig.getBoolean(keyOptionalUpdate);
    }

    /**
     * Boxed, but getDouble never returns null; a missing key yields 0.0.
     */
    public Double getUpdateVersion() {
        return remoteConfig.getDouble(keyUpdateVersion);
    }

}
