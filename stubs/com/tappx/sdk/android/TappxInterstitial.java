/* Stand-in for the ad SDK (it can't be had here): a full-screen ad that the ad network fills with a
 * placeholder creative, shown in a dialog over the activity. */
package com.tappx.sdk.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TappxInterstitial {
    private final Context context;
    private final String adUnitId;
    private AdRequest request = new AdRequest();
    private TappxInterstitialListener listener;
    private boolean autoShow;
    private boolean ready;

    public TappxInterstitial(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAutoShowWhenReady(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        loadAd();
    }

    /** Loads again with the last request given. */
    public void loadAd() {
        Tappx.load(context, adUnitId, () -> {
            ready = true;
            listener.onInterstitialLoaded(this);
            if (autoShow) show();
        }, error -> listener.onInterstitialLoadFailed(this, error));
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a ready ad once; shows nothing when none is ready. */
    public void show() {
        if (!ready) return;
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View creative = Tappx.creative(context, request, Color.rgb(120, 40, 140));
        creative.setOnClickListener(view -> listener.onInterstitialClicked(this));
        dialog.setContentView(creative);
        dialog.setOnDismissListener(closed -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialShown(this);
    }
}
