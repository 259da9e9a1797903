/*
 * Base for the plugin tests. Before each test it starts a plain activity under Robolectric and
 * hands it to the plugin through UnityPlayer.currentActivity. It also lets tests run queued
 * main-looper work and read the messages UnityPlayer logged.
 */
package com.tappx.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Plays Unity's part: the game's activity, and the messages that Unity receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHost {
    protected Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    /** Runs what waits on the main looper, such as the ad network's answers. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> messages() {
        // Entries under the tag "Unity" in logged order, in the form UnitySendMessage writes.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList();
    }
}
