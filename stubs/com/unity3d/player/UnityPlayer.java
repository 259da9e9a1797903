/* Stand-in for Unity's player (Unity can't be had here): only what the plugin uses. */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /** The game's activity; the host fills it. */
    public static Activity currentActivity;

    /** Logs what Unity would receive, under the tag "Unity", as object.method(text). */
    public static void UnitySendMessage(String object, String method, String text) {
        // Unity itself calls the named object's method; this only logs.
        Log.i("Unity", object + "." + method + "(" + text + ")");
    }
}
