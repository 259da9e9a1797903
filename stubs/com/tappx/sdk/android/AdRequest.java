/* Stand-in for the ad SDK (it can't be had here): what an ad load asks for. */
package com.tappx.sdk.android;

public class AdRequest {
    boolean testAds;
    String sdkType;

    public AdRequest useTestAds(boolean testAds) {
        this.testAds = testAds;
        return this;
    }

    public AdRequest sdkType(String sdkType) {
        this.sdkType = sdkType;
        return this;
    }
}
