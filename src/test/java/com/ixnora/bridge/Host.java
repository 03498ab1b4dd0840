/*
 * Helpers that play the host's part for the example and the tests: start the game server and point
 * sdk.server.root at it, read and tweak the params file, run the main looper until a condition
 * holds, and filter Robolectric's captured log lines. Game is the game's side: it registers as the
 * game listener when built, and it turns every login, pay, logout and exit callback into one line
 * of mEvents. Game.pay makes a pay synchronous by running the looper until a new line appears.
 */
package com.ixnora.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserExtraData;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.utils.json.KJSONObject;

import gameserver.GameServer;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * What the host does around ChannelSdk, for the example and the tests.
 */
final class Host {

    private Host() {
    }

    /**
     * Starts the game-server stand-in and points the sdk.server.root setting at it.
     */
    static GameServer startGameServer() throws Exception {
        GameServer server = new GameServer();
        // The sign URL takes this property as its root when set, over the isQP roots, as
        // PayConfigTest shows.
        System.setProperty("sdk.server.root", server.getRoot());
        return server;
    }

    static String readText(String pPath) throws Exception {
        // Reads the whole file as UTF-8; a relative path resolves against the working directory,
        // so example/sdk_params.json is only found when the run starts in the project root.
        return new String(Files.readAllBytes(Paths.get(pPath)), StandardCharsets.UTF_8);
    }

    /**
     * The example's SDK params, with pKey set to pValue.
     */
    static KJSONObject sdkParams(String pKey, String pValue) throws Exception {
        // put replaces an existing value of pKey, and the result is serialised again so that
        // KJSONObject parses it from text.
        return new KJSONObject(new JSONObject(readText("example/sdk_params.json"))
                .put(pKey, pValue).toString());
    }

    /**
     * Runs the main looper, where Volley delivers, until pDone holds or ten seconds pass.
     */
    static void runUntil(Callable<Boolean> pDone) throws Exception {
        // runUntil returns quietly at the deadline and never fails by itself, so a timeout shows
        // up only in the caller's later assertions.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the looper runs, so one that already holds returns at
        // once.
        while (!pDone.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives Volley's network threads time to finish before the next idle
            // delivers their result.
            Thread.sleep(10);
        }
    }

    /**
     * The messages logged under pTag that contain pPart.
     */
    static List<String> logs(String pTag, String pPart) {
        List<String> found = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
            // A plain substring match: logs("UCGameSdk", "pay") also matches "pay refused: the
            // sign does not match".
            if (item.msg.contains(pPart)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /**
     * The game's side in the tests: records what reaches it, a line an event.
     */
    static class Game implements SGProxy.IGameListener, IPayCallBack, IExitListener {
        /**
         * One line for each callback, in arrival order; tests compare the whole list, so an extra
         * or missing callback fails them.
         */
        final List<String> mEvents = new ArrayList<String>();
        UserInfos mUserInfos;
        Map<String, String> mCustomParams;
        PayParams mPayParams;

        Game() {
            // Registers itself when built, so each test's new Game is the one that receives login
            // and logout callbacks.
            SGProxy.getInstance().setGameListener(this);
        }

        /**
         * Pays and waits for the result.
         */
        void pay(Activity pActivity, String pProductId, String pPrice, String pProductName)
                throws Exception {
            PayParams payParams = new PayParams();
            payParams.setProductId(pProductId);
            payParams.setPrice(pPrice);
            payParams.setProductName(pProductName);
            int before = mEvents.size();
            ChannelSdk.getInstance().pay(pActivity, payParams, this);
            // Returns as soon as any new event arrives, whether it is a pay result or not, or
            // after ten seconds with none.
            runUntil(() -> mEvents.size() > before);
        }

        /**
         * Records pEvent and prints it with pDetail.
         */
        private void record(String pEvent, String pDetail) {
            mEvents.add(pEvent);
            // The detail is printed but not stored, so assertions do not depend on the random user
            // ids and tokens.
            System.out.println("== " + pEvent + pDetail);
        }

        @Override
        public void onLoginSuccess(UserInfos pUserInfos, Map<String, String> pCustomParams) {
            record("login", " userId=" + pUserInfos.getUserId() + " token=" + pUserInfos.getToken());
            mUserInfos = pUserInfos;
            mCustomParams = pCustomParams;
        }

        @Override
        public void onLoginFail(int pCode, String pMsg, Map<String, String> pCustomParams) {
            record("loginFail " + pCode + " " + pMsg, "");
            mCustomParams = pCustomParams;
        }

        @Override
        public void onLogout(boolean pIsSucc) {
            record("logout " + pIsSucc, "");
        }

        @Override
        public void onSuccess(int resultCode, String sucessInfo, PayParams pPayParams) {
            // Success goes through onFail, so both give a "pay <code> <info>" line and only the
            // code, such as 301 or 303, tells them apart.
            onFail(resultCode, sucessInfo, pPayParams);
        }

        @Override
        public void onFail(int errorCode, String failInfo, PayParams pPayParams) {
            record("pay " + errorCode + " " + failInfo, ": " + pPayParams.getProductId() + " name="
                    + pPayParams.getProductName() + " price=" + pPayParams.getPrice() + " fen = "
                    + AmountUtils.changeF2Y(pPayParams.getPrice()) + " yuan");
            // Keeps the last pay's params so that tests can check the price, name and notify URL
            // that the SDK filled in.
            mPayParams = pPayParams;
        }

        @Override
        public void onExit(Map<String, String> pResult) {
            record("exit " + pResult, "");
        }
    }

    /**
     * Role data of pType, as the game reports it.
     */
    static UserExtraData role(String pType) {
        // Fixed values that ChannelSdkTest expects to see, unchanged, in UC's submitRoleData log.
        UserExtraData role = new UserExtraData();
        role.setType(pType);
        role.setRoleId("10001");
        role.setRoleName("Ayla");
        role.setRoleLevel(12);
        role.setRoleCreateTime(1780000000L);
        role.setZoneId(3);
        role.setZoneName("Zone 3");
        return role;
    }
}
