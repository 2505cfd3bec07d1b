/*
 * Stand-in for Google Mobile Ads, an ad service that is not served here: it only lets the app's
 * code run. No ad is ever requested or shown.
 */
package com.google.android.gms.ads;

/** Never called back, since no ad loads. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
