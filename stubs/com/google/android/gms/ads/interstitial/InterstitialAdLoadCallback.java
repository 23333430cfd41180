/*
 * Stand-in for the Google Mobile Ads SDK, which is not in this project: only the members that
 * GameFragment calls. It shows nothing and contacts nothing.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
