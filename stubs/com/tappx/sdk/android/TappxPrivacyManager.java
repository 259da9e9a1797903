/* Stand-in for the ad SDK (it can't be had here): the privacy consent, kept in the app's preferences. */
package com.tappx.sdk.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class TappxPrivacyManager {
    private static final String PERSONAL_INFO = "personal_info";
    private static final String AUTO_DISCLAIMER = "auto_disclaimer";
    private static final String GDPR_CONSENT = "gdpr_consent";
    private final SharedPreferences preferences;

    TappxPrivacyManager(Context context) {
        preferences = context.getSharedPreferences("tappx_privacy", Context.MODE_PRIVATE);
    }

    public void grantPersonalInfoConsent() {
        preferences.edit().putBoolean(PERSONAL_INFO, true).apply();
    }

    public void denyPersonalInfoConsent() {
        preferences.edit().putBoolean(PERSONAL_INFO, false).apply();
    }

    public void checkAndShowPrivacyDisclaimer(Activity activity) {
        if (!preferences.contains(PERSONAL_INFO)) renewPrivacyConsent(activity);
    }

    public void renewPrivacyConsent(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("May ads use your personal information to be more relevant to you?")
                .setPositiveButton("Accept", (dialog, which) -> grantPersonalInfoConsent())
                .setNegativeButton("Deny", (dialog, which) -> denyPersonalInfoConsent())
                .show();
    }

    public void setAutoPrivacyDisclaimerEnabled(boolean enabled) {
        preferences.edit().putBoolean(AUTO_DISCLAIMER, enabled).apply();
    }

    public void setGDPRConsent(String consent) {
        preferences.edit().putString(GDPR_CONSENT, consent).apply();
    }

    /** With the automatic disclaimer on, an ad load first does what checkAndShowPrivacyDisclaimer does. */
    void beforeLoad(Activity activity) {
        if (preferences.getBoolean(AUTO_DISCLAIMER, false)) checkAndShowPrivacyDisclaimer(activity);
    }
}
