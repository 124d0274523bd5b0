package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import r2.h_2;

/**
 * Stand-in for the ad SDK's AdView: a banner that shows a plain placeholder once loaded.
 */
public final class AdView extends h_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, which requests an ad, this only shows "Ad".
     */
    public void loadAd(AdRequest request) {
        a(request);
    }
}
