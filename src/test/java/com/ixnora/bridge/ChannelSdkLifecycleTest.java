/*
 * Walks the shared ChannelSdk through every lifecycle hook and checks that each hook is logged
 * once under SGDebug. It also checks that onActivityResult runs the startup check again, that
 * after onDestroy a raised UC event no longer reaches the game, and that init from a new activity
 * registers for events again.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The lifecycle hooks. onDestroy unregisters the receiver, so this class has a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkLifecycleTest {

    @Test
    public void hooksAreLoggedResultChecksAgainAndDestroyUnregisters() throws Exception {
        Host.Game game = new Host.Game();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelSdk sdk = ChannelSdk.getInstance();
        sdk.init(activity, Host.sdkParams("isLandscape", "true"));
        sdk.onStart();
        sdk.onRestart();
        sdk.onNewIntent(new Intent());
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        for (String hook : new String[] {"onStart", "onRestart", "onNewIntent", "onResume",
                "onPause", "onStop"}) {
            // The hook name is the assertion message, so a failure names the hook that was not
            // logged exactly once.
            assertEquals(hook, 1, Host.logs("SGDebug", "ChannelSdk: " + hook).size());
        }

        sdk.onActivityResult(0, Activity.RESULT_OK, null);
        // The first initSdk line came from init; the second shows that onActivityResult ran the
        // startup check again.
        assertEquals(2, Host.logs("UCGameSdk", "initSdk").size());

        sdk.onDestroy();
        // ChannelSdkTest expects event 13 to reach the game as "logout true"; an empty list here
        // means no receiver is left registered with the UC stub.
        UCGameSdk.defaultSdk().raise(13, null);
        assertTrue(game.mEvents.isEmpty());

        // A new activity of the same process starts the shared instance again.
        sdk.init(Robolectric.buildActivity(Activity.class).setup().get(),
                Host.sdkParams("isLandscape", "true"));
        UCGameSdk.defaultSdk().raise(13, null);
        // A single entry means init registered exactly one receiver again.
        assertEquals(Arrays.asList("logout true"), game.mEvents);
    }
}
