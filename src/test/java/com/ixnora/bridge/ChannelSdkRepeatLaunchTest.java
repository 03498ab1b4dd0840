/*
 * Checks launches whose intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT. A lone duplicate is
 * expected to be finished at init, to skip initSdk, to log onStart and onDestroy as repeats, and
 * to register no receiver. A duplicate over a live original is expected, once it is destroyed, to
 * leave the instance acting for the original, which then runs the offline dialog and its own
 * teardown. The shared singleton keeps this state, so the class needs its own JVM.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A duplicate launch leaves the shared instance in repeat mode, so this class has a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkRepeatLaunchTest {

    @Test
    public void broughtToFrontLaunchFinishesAndRegistersNothing() throws Exception {
        Host.Game game = new Host.Game();
        // This flag is what marks the launch as a duplicate; the same intent is reused for the
        // second duplicate.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        ChannelSdk sdk = ChannelSdk.getInstance();
        sdk.init(activity, Host.sdkParams("isLandscape", "true"));
        assertTrue(activity.isFinishing());

        sdk.onActivityResult(0, Activity.RESULT_OK, null);
        sdk.onStart();
        sdk.onDestroy();
        // No initSdk line at all, so neither init nor the onActivityResult call ran the startup
        // check for the duplicate.
        assertTrue(Host.logs("UCGameSdk", "initSdk").isEmpty());
        assertEquals(1, Host.logs("SGDebug", "onStart is repeat activity!").size());
        assertEquals(1, Host.logs("SGDebug", "onDestroy is repeat activity!").size());
        // No receiver was registered, so the raised event reaches nothing.
        UCGameSdk.defaultSdk().raise(13, null);
        assertTrue(game.mEvents.isEmpty());

        // A duplicate launch over a live activity: once the duplicate is destroyed, the original
        // goes on with its own activity, its network check and its receiver.
        Activity original = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.init(original, Host.sdkParams("isLandscape", "true"));
        Activity duplicate = Robolectric.buildActivity(Activity.class, intent).setup().get();
        sdk.init(duplicate, Host.sdkParams("isLandscape", "true"));
        sdk.onDestroy();
        assertTrue(duplicate.isFinishing());
        // Only the original's network is switched off, so a dialog can appear only if the check
        // runs against the original activity.
        shadowOf(original.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sdk.onActivityResult(0, Activity.RESULT_OK, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
                .performClick();
        // Runs whatever the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS,
                shadowOf(original).getNextStartedActivityForResult().intent.getAction());
        // This onDestroy belongs to the original, so its receiver is expected to be gone and the
        // event below to reach nothing.
        sdk.onDestroy();
        UCGameSdk.defaultSdk().raise(13, null);
        assertTrue(game.mEvents.isEmpty());
    }
}
