/*
 * Tests the privacy plugin against the consent kept in the "tappx_privacy" preferences. Answers
 * given through gdprTappx or through the disclaimer's buttons are read back from there.
 * Robolectric's record of shown dialogs tells whether a disclaimer came up.
 */
package com.tappx.unity;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GdprTappxTest extends UnityHost {
    private SharedPreferences stored() {
        return activity.getSharedPreferences("tappx_privacy", 0);
    }

    private static int disclaimersShown() {
        // Counts the dialogs shown so far in this test, closed ones included.
        return ShadowDialog.getShownDialogs().size();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void acceptPersonalInfoStoresTheAnswer() {
        gdprTappx gdpr = new gdprTappx();
        gdpr.acceptPersonalInfo(true);
        // A default of false makes a missing answer fail too; once stored, any answer keeps the
        // disclaimer from showing.
        assertTrue(stored().getBoolean("personal_info", false));
        gdpr.checkAndShowPrivacyDisclaimer();
        assertEquals(0, disclaimersShown());
    }

    @Test
    public void disclaimerShowsUntilAnswered() {
        new gdprTappx().checkAndShowPrivacyDisclaimer();
        assertEquals(1, disclaimersShown());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(stored().getBoolean("personal_info", true));
        // An answer is stored now, so the count stays at 1 from the first dialog.
        new gdprTappx().checkAndShowPrivacyDisclaimer();
        assertEquals(1, disclaimersShown());
    }

    @Test
    public void renewShowsDisclaimerWhateverIsStored() {
        gdprTappx gdpr = new gdprTappx();
        gdpr.acceptPersonalInfo(false);
        gdpr.renewPrivacyConsent();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(stored().getBoolean("personal_info", false));
    }

    @Test
    public void autoDisclaimerShowsOnAdLoadWhileOn() {
        new bannerTappx("unit-1", false, true, true, "Ads");
        assertEquals(0, disclaimersShown());
        new gdprTappx().setAutoPrivacyDisclaimerEnabled(true);
        new interstitialTappx("unit-2", false, true, "Ads");
        // No idle() before this: the disclaimer comes up inside Tappx.load, ahead of the ad's
        // posted answer, and only once the setting is on.
        assertEquals(1, disclaimersShown());
    }

    @Test
    public void gdprConsentStringIsStored() {
        new gdprTappx().setGDPRConsent("CO-consent");
        assertEquals("CO-consent", stored().getString("gdpr_consent", null));
    }
}
