package com.google.android.gms.ads;

import r2.e_2;

/**
 * Stand-in for the ad SDK's AdRequest: a request with nothing in it.
 */
public final class AdRequest extends e_2 {
    AdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
