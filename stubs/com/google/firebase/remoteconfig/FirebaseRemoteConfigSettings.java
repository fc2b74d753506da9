/* Stand-in for Firebase Remote Config (not served here): settings that only hold the developer-mode flag. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    /**
     * This stub has no getter for the flag, unlike the library's isDeveloperModeEnabled, and only
     * toString prints it.
     */
    private final boolean developerModeEnabled;

    private FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    @Override
    public String toString() {
        return "FirebaseRemoteConfigSettings(developerModeEnabled=" + developerModeEnabled + ")";
    }

    public static class Builder {

        private boolean developerModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            this.developerModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerModeEnabled);
        }
    }
}
