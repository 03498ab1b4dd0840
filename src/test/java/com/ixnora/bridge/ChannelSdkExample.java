/*
 * Runs every ChannelSdk job once against a local game server under Robolectric and prints what
 * comes back; it asserts nothing, so it only fails when a call throws. The calls follow the host's
 * order: init, onStart and onResume, login, one pay for each product id, role data, exit, then
 * onPause, onStop and onDestroy. The finally block stops the server even when a job throws.
 */
package com.ixnora.bridge;

import android.app.Activity;

import com.soul.sdk.utils.json.KJSONObject;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The example: does the host's part around ChannelSdk and prints what each job gives back.
 * Start it with: mvn -q test -Dtest=ChannelSdkExample [-DsdkParams=FILE] [-DproductIds=A,B]
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkExample {

    @Test
    public void runJobs() throws Exception {
        // Robolectric keeps android.util.Log output in memory, so pointing its stream at
        // System.out puts the SDK's and the UC stub's log lines in the console.
        ShadowLog.stream = System.out;
        GameServer server = Host.startGameServer();
        try {
            String sdkParams =
                    Host.readText(System.getProperty("sdkParams", "example/sdk_params.json"));
            List<String> productIds = new ArrayList<String>();
            // getJSONObject throws when the params file has no payData object, and this runs
            // before the productIds property is read, so the example needs payData even when that
            // property is given.
            new JSONObject(sdkParams).getJSONObject("payData").keys()
                    .forEachRemaining(productIds::add);
            // An unset or empty property keeps payData's keys; -DproductIds=gold_60,gold_300 pays
            // exactly those two, in that order, even an id that payData lacks.
            if (!System.getProperty("productIds", "").isEmpty()) {
                productIds = Arrays.asList(System.getProperty("productIds").split(","));
            }

            Host.Game game = new Host.Game();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ChannelSdk sdk = ChannelSdk.getInstance();
            sdk.init(activity, new KJSONObject(sdkParams));
            sdk.onStart();
            sdk.onResume();
            sdk.login(activity, new HashMap<String, String>());
            for (String productId : productIds) {
                // A null price and name leave them to the SDK; ChannelSdkTest expects them to be
                // taken from payData. Each pay blocks for up to ten seconds, waiting for its
                // result.
                game.pay(activity, productId, null, null);
            }
            sdk.submitExtraData(Host.role("enterGame"));
            sdk.exit(activity, null, game);
            sdk.onPause();
            sdk.onStop();
            sdk.onDestroy();
        } finally {
            server.stop();
        }
    }
}
