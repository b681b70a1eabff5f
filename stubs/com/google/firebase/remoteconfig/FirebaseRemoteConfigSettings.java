/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served).
 * The stand-in has no server to fetch from, so the fetch interval has no use.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
