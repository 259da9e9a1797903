/*
 * Forwards consent actions from Unity to the Tappx privacy manager. Each method looks up the
 * manager through the application context of the activity captured at construction and makes one
 * call on it.
 */
package com.tappx.unity;

import android.app.Activity;

import com.tappx.sdk.android.Tappx;
import com.unity3d.player.UnityPlayer;

public class gdprTappx {

    private Activity activity;

    public gdprTappx(){
        activity = UnityPlayer.currentActivity;
    }

    public void acceptPersonalInfo(boolean accptPI) {
        // true grants personal-info consent and false denies it.
        if (accptPI) Tappx.getPrivacyManager(activity.getApplicationContext()).grantPersonalInfoConsent();
        else Tappx.getPrivacyManager(activity.getApplicationContext()).denyPersonalInfoConsent();
    }

    public void checkAndShowPrivacyDisclaimer() {
        // The Activity itself is passed here and in renewPrivacyConsent, where the other calls
        // only need the application context.
        Tappx.getPrivacyManager(activity.getApplicationContext()).checkAndShowPrivacyDisclaimer(activity);
    }

    public void renewPrivacyConsent() {
        Tappx.getPrivacyManager(activity.getApplicationContext()).renewPrivacyConsent(activity);
    }

    public void setAutoPrivacyDisclaimerEnabled(boolean enabled) {
        Tappx.getPrivacyManager(activity.getApplicationContext()).setAutoPrivacyDisclaimerEnabled(enabled);
    }

    public void setGDPRConsent(String consent){
        Tappx.getPrivacyManager(activity.getApplicationContext()).setGDPRConsent(consent);
    }
}
