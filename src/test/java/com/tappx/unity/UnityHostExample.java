/*
 * Runs a banner, an interstitial and the privacy calls together as a game would, printing the
 * banner's visibility and every message Unity got.
 */
package com.tappx.unity;

import org.junit.Test;

/** The start: plays a game that uses the plugin, and prints what Unity receives. */
public class UnityHostExample extends UnityHost {
    @Test
    public void playGame() {
        bannerTappx banner = new bannerTappx("my-ad-unit", false, false, true, "AdsManager");
        interstitialTappx interstitial = new interstitialTappx("my-ad-unit", false, true, "AdsManager");
        gdprTappx gdpr = new gdprTappx();
        gdpr.setGDPRConsent("consent-string");
        gdpr.acceptPersonalInfo(true);
        gdpr.checkAndShowPrivacyDisclaimer();
        // Without this idle() no load has answered, and the banner would still read as not
        // visible.
        idle();
        System.out.println("Banner visible: " + banner.isBannerVisible());
        banner.hideBannerGONE();
        if (interstitial.isReady()) interstitial.show();
        idle();
        messages().forEach(message -> System.out.println("Unity received " + message));
    }
}
