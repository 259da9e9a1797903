/* Stand-in for the ad SDK (it can't be had here): an interstitial's events. */
package com.tappx.sdk.android;

public interface TappxInterstitialListener {
    void onInterstitialLoaded(TappxInterstitial interstitial);
    void onInterstitialLoadFailed(TappxInterstitial interstitial, TappxAdError error);
    void onInterstitialShown(TappxInterstitial interstitial);
    void onInterstitialDismissed(TappxInterstitial interstitial);
    void onInterstitialClicked(TappxInterstitial interstitial);
}
