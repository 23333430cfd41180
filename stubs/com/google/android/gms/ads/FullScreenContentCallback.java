/*
 * Stand-in for the Google Mobile Ads SDK, which is not in this project: only the members that
 * GameFragment calls. It shows nothing and contacts nothing.
 */
package com.google.android.gms.ads;

/** Told what became of a full-screen ad; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
