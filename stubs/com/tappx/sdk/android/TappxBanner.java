/* Stand-in for the ad SDK (it can't be had here): a banner view that the ad network fills with a
 * placeholder creative at its ad size. */
package com.tappx.sdk.android;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public class TappxBanner extends FrameLayout {
    public enum AdSize { SMART_BANNER, BANNER_300x250 }

    private final String adUnitId;
    private AdSize adSize = AdSize.SMART_BANNER;
    private AdRequest request = new AdRequest();
    private TappxBannerListener listener;
    private boolean destroyed;

    public TappxBanner(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        loadAd();
    }

    /** Loads again with the last request given. */
    public void loadAd() {
        Tappx.load(getContext(), adUnitId, this::fill, error -> {
            if (!destroyed) listener.onBannerLoadFailed(this, error);
        });
    }

    private void fill() {
        if (destroyed) return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        boolean medium = adSize == AdSize.BANNER_300x250;
        int width = medium ? Math.round(300 * metrics.density) : metrics.widthPixels;
        int height = Math.round((medium ? 250 : 50) * metrics.density);
        removeAllViews();
        addView(Tappx.creative(getContext(), request, Color.rgb(0, 90, 160)), new LayoutParams(width, height));
        setOnClickListener(view -> listener.onBannerClicked(this));
        listener.onBannerLoaded(this);
    }

    /** Ends the banner's callbacks; the banner stays where it was added. */
    public void destroy() {
        destroyed = true;
    }
}
