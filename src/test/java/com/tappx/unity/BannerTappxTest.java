/*
 * Tests the banner plugin. Each test builds a bannerTappx in UnityHost's activity, calls idle() so
 * the ad network's posted answer arrives, then checks two things: the view in the activity's
 * content frame, and the messages Unity received. A message reads object.method(text), where
 * object is the callback name given to the constructor.
 */
package com.tappx.unity;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import org.junit.Test;

import java.util.List;

public class BannerTappxTest extends UnityHost {
    /**
     * First view in the activity's content frame; getChildAt gives null once none is left.
     */
    private ViewGroup adView() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Not visible before idle(), since the load's answer waits on the main looper.
     */
    private bannerTappx loaded(String callback) {
        bannerTappx banner = new bannerTappx("unit-1", false, true, true, callback);
        assertFalse(banner.isBannerVisible());
        idle();
        return banner;
    }

    @Test
    public void showsBannerCentredAtTopAndReportsLoad() {
        assertTrue(loaded("Ads").isBannerVisible());
        assertEquals(List.of("Ads.OnAdLoaded()"), messages());
        LayoutParams params = (LayoutParams) adView().getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(LayoutParams.WRAP_CONTENT, params.width);
    }

    @Test
    public void mediumRectangleAtBottom() {
        new bannerTappx("unit-1", true, false, false, "Ads");
        idle();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((LayoutParams) adView().getLayoutParams()).gravity);
        // 250 dp rounded to pixels as TappxBanner.fill does: density 1.5 gives 375, density 1.0
        // gives 250.
        assertEquals(Math.round(250 * activity.getResources().getDisplayMetrics().density),
                adView().getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void clickIsReportedAsLeavingTheApplication() {
        loaded("Ads");
        adView().performClick();
        assertEquals(List.of("Ads.OnAdLoaded()", "Ads.OnAdLeftApplication()"), messages());
    }

    @Test
    public void hidingDestroysTheBanner() {
        bannerTappx banner = loaded("Ads");
        banner.hideBannerGONE();
        assertFalse(banner.isBannerVisible());
        // TappxBanner.destroy leaves its view in place, so null here means hiding also took the
        // view out.
        assertEquals(null, adView());
    }

    @Test
    public void loadingAgainReportsAgain() {
        // Each loadAd posts a new answer, so this idle() brings a second load message.
        loaded("Ads").loadAd();
        idle();
        assertEquals(List.of("Ads.OnAdLoaded()", "Ads.OnAdLoaded()"), messages());
    }

    @Test
    public void failedLoadIsReported() {
        // An empty ad unit id fails, and the error's name becomes the message text.
        bannerTappx banner = new bannerTappx("", false, true, true, "Ads");
        idle();
        assertEquals(List.of("Ads.OnAdFailedToLoad(NO_AD_UNIT_ID)"), messages());
        assertFalse(banner.isBannerVisible());
    }

    @Test
    public void nullCallbackDropsEvents() {
        loaded(null);
        adView().performClick();
        assertEquals(List.of(), messages());
    }
}
