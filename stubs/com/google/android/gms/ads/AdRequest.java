// Stand-in for the ad service's AdRequest (com.google.android.gms.ads), which no registry here serves.
// It holds no data: no request ever leaves the app.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
