/*
 * Stand-in for Google Mobile Ads, an ad service that is not served here: it only lets the app's
 * code run. No ad is ever requested or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
