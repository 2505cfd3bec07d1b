/*
 * Stand-in for Google Mobile Ads, an ad service that is not served here: it only lets the app's
 * code run. No ad is ever requested or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loads, so isLoaded() is always false and show() has nothing to show. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
