/*
 * Wraps a Tappx banner so Unity can drive it from Java. The constructor grabs Unity's current
 * activity and posts one runnable to the UI thread. That runnable builds the banner, sizes it,
 * pins it to the activity's content view, starts a load and sends listener events to a Unity
 * object. hideBannerGONE and loadAd also post to the UI thread, so they run in call order after
 * that setup. isBannerVisible reads a flag that the UI-thread callbacks write.
 */
package com.tappx.unity;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;
import com.unity3d.player.UnityPlayer;

public class bannerTappx {
    private Activity activity;
    private TappxBanner adBanner;
    private String TappxAdUnitId = "";
    private ViewGroup bannerContainer;
    private boolean top;
    /**
     * Written on the UI thread by the listener and hideBannerGONE, but read by isBannerVisible on
     * whatever thread calls it; volatile makes those writes visible there.
     */
    private volatile boolean isbannerVisible = false;
    /**
     * Name of the Unity object that gets UnitySendMessage events; null turns off every forwarded
     * event.
     */
    private String mCallbackName = null;

    public bannerTappx(String TappxAdUnitId, final boolean use300x250, boolean top, final boolean testAds, String callback) {
        mCallbackName = callback;
        this.top = top;
        this.TappxAdUnitId = TappxAdUnitId;
        // Every later call reuses this one activity, captured once here.
        this.activity = UnityPlayer.currentActivity;

        // The constructor returns before this runs, so adBanner is still null on return; later
        // posted calls queue behind this runnable and see it assigned.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adBanner = new TappxBanner(activity, TappxAdUnitId);
                if (use300x250) adBanner.setAdSize(TappxBanner.AdSize.BANNER_300x250);
                else adBanner.setAdSize(TappxBanner.AdSize.SMART_BANNER);

                // For example, top=true gives TOP | CENTER_HORIZONTAL, so a wrap-content banner is
                // centred along the top edge.
                int gravity = top ? Gravity.TOP : Gravity.BOTTOM;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        gravity | Gravity.CENTER_HORIZONTAL);
                // The banner is added over the activity's own content frame rather than into a
                // layout of its own.
                ViewGroup rootView = activity.findViewById(android.R.id.content);
                rootView.addView(adBanner, params);

                // Test requests omit the "unity_android" sdkType tag that live requests carry.
                if(testAds){
                    adBanner.loadAd(new AdRequest().useTestAds(true));
                }else {
                    adBanner.loadAd(new AdRequest().sdkType("unity_android"));
                }

                adBanner.setListener(new TappxBannerListener() {
                    @Override
                    public void onBannerLoaded(TappxBanner tappxBanner) {
                        // The load result is what sets the visibility flag; a failed load leaves
                        // it untouched.
                        tappxBanner.setVisibility(View.VISIBLE);
                        isbannerVisible = true;
                        if (mCallbackName != null) {
                            UnityPlayer.UnitySendMessage(mCallbackName, "OnAdLoaded", "");
                        }
                    }

                    @Override
                    public void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError) {
                        if (mCallbackName != null) {
                            // The error's toString() becomes the message argument on the Unity
                            // side.
                            UnityPlayer.UnitySendMessage(mCallbackName, "OnAdFailedToLoad", tappxAdError.toString());
                        }
                    }

                    @Override
                    public void onBannerExpanded(TappxBanner tappxBanner) {
                        Log.v("Tappx", "Tappx: onBannerExpanded");
                    }

                    @Override
                    public void onBannerCollapsed(TappxBanner tappxBanner) {
                        Log.v("Tappx", "Tappx: onBannerCollapsed");
                    }

                    @Override
                    public void onBannerClicked(TappxBanner tappxBanner) {
                        // A click is reported to Unity as "OnAdLeftApplication".
                        if (mCallbackName != null)
                            UnityPlayer.UnitySendMessage(mCallbackName, "OnAdLeftApplication", "");
                    }
                });
            }
        });
    }

    public void hideBannerGONE() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared first, so a reader on another thread stops seeing true
                // before the view is torn down.
                isbannerVisible = false;
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(adBanner);
                adBanner.destroy();
            }
        });
    }


    public boolean isBannerVisible() {
        // True only between a successful load and the next hideBannerGONE.
        return isbannerVisible;
    }

    public void loadAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No AdRequest is passed here, so neither the test-ads flag nor the sdkType tag
                // from construction applies to this load.
                adBanner.loadAd();
            }
        });
    }
}
