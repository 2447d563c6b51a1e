package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for play-services-ads' AdRequest (the library is not served). No ad network is reached
 * here, so every request goes unfilled: the listener the load was given hears onAdFailedToLoad on
 * the main looper, as it does from the SDK when no ad can be had.
 */
public class AdRequest {
    /**
     * Code a load reports when the network has no ad to give.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    void reportNoFill(final AdListener adListener) {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
