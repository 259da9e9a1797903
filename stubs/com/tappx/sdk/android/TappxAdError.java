/* Stand-in for the ad SDK (it can't be had here): why a load failed. */
package com.tappx.sdk.android;

public enum TappxAdError {
    NO_AD_UNIT_ID
}
