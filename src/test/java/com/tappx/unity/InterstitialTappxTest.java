/*
 * Tests the interstitial plugin. Each test builds an interstitialTappx in UnityHost's activity and
 * runs idle() for the ad network's answer. It then checks readiness, the full-screen dialog
 * Robolectric records, and the messages sent to Unity, in order.
 */
package com.tappx.unity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class InterstitialTappxTest extends UnityHost {
    private interstitialTappx loaded(boolean autoShow) {
        interstitialTappx interstitial = new interstitialTappx("unit-2", autoShow, true, "Ads");
        // False until idle() runs the load's answer posted on the main looper.
        assertFalse(interstitial.isReady());
        idle();
        return interstitial;
    }

    @Test
    public void loadReportsReadyWithoutShowing() {
        assertTrue(loaded(false).isReady());
        assertEquals(List.of("Ads.InterstitialLoaded()"), messages());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showReportsShownClickedAndDismissed() {
        interstitialTappx interstitial = loaded(false);
        interstitial.show();
        // Showing uses up the loaded ad, so another show() would do nothing until the next load.
        assertFalse(interstitial.isReady());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // The dismiss listener is delivered through the main looper, so the dismissed message
        // needs this idle().
        idle();
        assertEquals(List.of("Ads.InterstitialLoaded()", "Ads.onInterstitialShown()",
                "Ads.InterstitialLeftApplication()", "Ads.onInterstitialDismissed()"), messages());
    }

    @Test
    public void loadingAgainReportsAgain() {
        loaded(false).loadAd();
        idle();
        assertEquals(List.of("Ads.InterstitialLoaded()", "Ads.InterstitialLoaded()"), messages());
    }

    @Test
    public void autoShowShowsOnceLoaded() {
        loaded(true);
        // With auto-show the load's answer shows the ad at once, so shown follows loaded within
        // the same idle().
        assertEquals(List.of("Ads.InterstitialLoaded()", "Ads.onInterstitialShown()"), messages());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void notReadyBeforeTheUiThreadRuns() throws InterruptedException {
        interstitialTappx[] made = new interstitialTappx[1];
        // Built off the main thread with idle() never called, so nothing posted to the main looper
        // has run.
        Thread unity = new Thread(() -> made[0] = new interstitialTappx("unit-2", false, true, "Ads"));
        unity.start();
        unity.join();
        assertFalse(made[0].isReady());
    }

    @Test
    public void failedLoadIsReported() {
        // An id of one space also fails, as Tappx.load trims it before the blank check.
        new interstitialTappx(" ", false, false, "Ads");
        idle();
        assertEquals(List.of("Ads.InterstitialFailedToLoad(NO_AD_UNIT_ID)"), messages());
    }

    @Test
    public void noCurrentActivityInitialisesNothing() {
        // Without an activity not even a load or failure message is sent.
        UnityPlayer.currentActivity = null;
        new interstitialTappx("unit-2", true, true, "Ads");
        idle();
        assertEquals(List.of(), messages());
    }
}
