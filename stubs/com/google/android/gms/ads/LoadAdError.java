/*
 * Stand-in for the Google Mobile Ads SDK, which is not in this project: only the members that
 * GameFragment calls. It shows nothing and contacts nothing.
 */
package com.google.android.gms.ads;

/** Why an ad could not be loaded; the stand-in loads every ad, so none is made here. */
public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
