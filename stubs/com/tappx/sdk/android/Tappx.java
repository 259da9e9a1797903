/* Stand-in for the ad SDK (it can't be had here): its entry point, and the ad network's answer to a
 * load, which fills any ad unit id with a placeholder creative. */
package com.tappx.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public final class Tappx {
    public static TappxPrivacyManager getPrivacyManager(Context context) {
        return new TappxPrivacyManager(context);
    }

    /** Answers a load later on the main looper: a blank ad unit id fails, any other fills. */
    static void load(Context context, String adUnitId, Runnable filled, Consumer<TappxAdError> failed) {
        if (context instanceof Activity) getPrivacyManager(context).beforeLoad((Activity) context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) failed.accept(TappxAdError.NO_AD_UNIT_ID);
            else filled.run();
        });
    }

    /** The placeholder creative: one solid colour and a word saying whether it is a test ad. */
    static TextView creative(Context context, AdRequest request, int color) {
        TextView view = new TextView(context);
        view.setText(request.testAds ? "Test ad" : "Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }
}
