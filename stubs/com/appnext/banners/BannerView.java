/*
 * Stand-in for the Appnext ad SDK (not served): the members that Achupy calls.
 * There is no ad server, so no ad ever loads.
 */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real SDK fetches and shows a banner.
     */
    public void loadAd(BannerAdRequest request) {
    }
}
