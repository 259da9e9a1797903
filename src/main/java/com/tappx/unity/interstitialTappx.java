/*
 * Wraps a Tappx interstitial for Unity. The constructor takes the current activity and posts a
 * UI-thread runnable. That runnable creates the ad, applies auto-show, starts a load and registers
 * a listener that forwards load, failure, shown, dismissed and click events to a Unity object.
 * loadAd and show are also posted to the UI thread, so they run after that setup. isReady runs on
 * the caller's thread and depends on the volatile field being published.
 */
package com.tappx.unity;

import android.app.Activity;
import android.util.Log;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;
import com.unity3d.player.UnityPlayer;

public class interstitialTappx {
    private Activity activity = null;
    /**
     * Assigned on the UI thread but read by isReady on the caller's thread; volatile lets that
     * reader see the assignment.
     */
    private volatile TappxInterstitial adInterstitial;
    private String TappxAdUnitId = "";
    /**
     * Unity object name for UnitySendMessage; null means no events reach Unity.
     */
    private String mCallbackName = null;
    private boolean autoShow = false;

    public interstitialTappx(String TappxAdUnitId, final boolean autoShow, final boolean testAds, String callback) {
        activity = UnityPlayer.currentActivity;
        // With no current activity, nothing is initialised and adInterstitial stays null. loadAd
        // and show assume construction got past this check.
        if (activity != null) {
            this.TappxAdUnitId = TappxAdUnitId;
            mCallbackName = callback;
            this.autoShow = autoShow;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adInterstitial = new TappxInterstitial(activity, TappxAdUnitId);

                    // Passed straight from the constructor argument, not from the field.
                    adInterstitial.setAutoShowWhenReady(autoShow);
                    // Test requests skip the "unity_android" sdkType tag that live requests carry.
                    if (testAds) {
                        adInterstitial.loadAd(new AdRequest().useTestAds(true));
                    } else {
                        adInterstitial.loadAd(new AdRequest().sdkType("unity_android"));
                    }


                    adInterstitial.setListener(new TappxInterstitialListener() {
                        @Override
                        public void onInterstitialLoaded(TappxInterstitial tappxInterstitial) {
                            if (mCallbackName != null)
                                UnityPlayer.UnitySendMessage(mCallbackName, "InterstitialLoaded", "");
                        }

                        @Override
                        public void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError) {
                            // The error's toString() is the message string Unity receives.
                            if (mCallbackName != null)
                                UnityPlayer.UnitySendMessage(mCallbackName, "InterstitialFailedToLoad", tappxAdError.toString());
                        }

                        @Override
                        public void onInterstitialShown(TappxInterstitial tappxInterstitial) {
                            Log.v("Tappx", "Tappx: onInterstitialShown");
                            if (mCallbackName != null){
                                // These two method names start in lower case, unlike the other
                                // events, and the Unity receiver must match them exactly.
                                UnityPlayer.UnitySendMessage(mCallbackName, "onInterstitialShown", "");
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(TappxInterstitial tappxInterstitial) {
                            Log.v("Tappx", "Tappx: onInterstitialDismissed");
                            if (mCallbackName != null){
                                UnityPlayer.UnitySendMessage(mCallbackName, "onInterstitialDismissed", "");
                            }
                        }

                        @Override
                        public void onInterstitialClicked(TappxInterstitial tappxInterstitial) {
                            if (mCallbackName != null) {
                                // A click is reported to Unity as "InterstitialLeftApplication".
                                UnityPlayer.UnitySendMessage(mCallbackName, "InterstitialLeftApplication", "");
                            }
                        }
                    });
                }
            });
        }
    }

    public void loadAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This loads without an AdRequest, so the test-ads and sdkType settings from
                // construction are not applied.
                adInterstitial.loadAd();
            }
        });
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No readiness check here; callers can poll isReady before calling show.
                adInterstitial.show();
            }
        });
    }

    /**
     * This runs on the caller's thread, not the UI thread. Until the constructor's runnable has
     * assigned adInterstitial, nothing is ready.
     */
    public boolean isReady() {
        return adInterstitial != null && adInterstitial.isReady();
    }
}
