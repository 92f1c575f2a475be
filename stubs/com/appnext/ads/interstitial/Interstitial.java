/*
 * Stand-in for the Appnext ad SDK (not served): the members that Achupy calls.
 * There is no ad server, so no ad ever loads.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {
    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
    }

    public void loadAd() {
    }

    /**
     * Always false here; the real SDK returns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
