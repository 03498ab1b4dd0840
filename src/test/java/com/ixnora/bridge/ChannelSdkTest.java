/*
 * Runs the host's jobs through the shared ChannelSdk against one game server for the whole class,
 * while each test gets a new Game, a new activity and a fresh init. Expected values such as game
 * id 1234567, the payData prices and names and the pocketuc nickname come from
 * example/sdk_params.json through Host.sdkParams. Pays are driven through Game.pay, which waits on
 * the main looper for the result.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSdk;

import com.soul.sdk.game.order.OrderEventUtils;

import gameserver.GameServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs of shared/JOBS.md through ChannelSdk.getInstance(), as the host calls it, and the
 * branches they rest on. Pays that fail before a sign are in ChannelSdkPayFailureTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {

    private static GameServer sServer;

    private final ChannelSdk mSdk = ChannelSdk.getInstance();
    private Activity mActivity;
    private Host.Game mGame;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = Host.startGameServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void initChannel() throws Exception {
        mGame = new Host.Game();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSdk.init(mActivity, Host.sdkParams("isLandscape", "true"));
    }

    private static List<String> initLogs() {
        return Host.logs("UCGameSdk", "initSdk");
    }

    /**
     * Clears the login event so that later assertions see only the events of the job under test.
     */
    private void login() {
        mSdk.login(mActivity, new HashMap<String, String>());
        assertEquals(Arrays.asList("login"), mGame.mEvents);
        mGame.mEvents.clear();
    }

    @Test
    public void startUpInitialisesUcWithGameIdAndOrientation() throws Exception {
        // isLandscape "true" gives LANDSCAPE; the second init with "false" adds a second line with
        // PORTRAIT.
        assertEquals(Arrays.asList("initSdk gameId=1234567 orientation=LANDSCAPE"), initLogs());

        mSdk.init(mActivity, Host.sdkParams("isLandscape", "false"));
        assertEquals("initSdk gameId=1234567 orientation=PORTRAIT", initLogs().get(1));
    }

    @Test
    public void startUpOfflineShowsDialogAndTheSettingsResultChecksAgain() throws Exception {
        ConnectivityManager manager = mActivity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, init is expected to skip initSdk, leaving the count at one from
        // @Before, and to show the dialog instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        mSdk.init(mActivity, Host.sdkParams("isLandscape", "true"));
        assertEquals(1, initLogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        // The positive button is expected to start the system settings screen for a result, which
        // is why returning from it goes through onActivityResult.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS,
                shadowOf(mActivity).getNextStartedActivityForResult().intent.getAction());

        shadowOf(manager).setActiveNetworkInfo(online);
        // With the network restored, the result is expected to run the check again and log initSdk
        // a second time.
        mSdk.onActivityResult(0, Activity.RESULT_OK, null);
        assertEquals(2, initLogs().size());
    }

    @Test
    public void initFailedEventRunsTheCheckAgain() {
        // Event 2 is expected to run the startup check again, giving a second initSdk line.
        UCGameSdk.defaultSdk().raise(2, "init failed");
        assertEquals(2, initLogs().size());
    }

    @Test
    public void loginBindsUcSidAndGivesUserIdAndToken() {
        Map<String, String> customParams = new HashMap<String, String>();
        // The stub's login raises event 4 with a random UUID as the sid; the game is expected to
        // get a user id starting with "uc_", a token, and the very map that was passed in.
        mSdk.login(mActivity, customParams);

        assertEquals(Arrays.asList("login"), mGame.mEvents);
        assertTrue(mGame.mUserInfos.getUserId().startsWith("uc_"));
        assertNotNull(mGame.mUserInfos.getToken());
        assertSame(customParams, mGame.mCustomParams);
    }

    @Test
    public void ucLoginFailureAndBindingFailureGive202() {
        Map<String, String> customParams = new HashMap<String, String>();
        mSdk.login(mActivity, customParams);
        mGame.mEvents.clear();

        // Event 5 with "denied" and then event 4 with an empty sid are each expected to give a
        // 202, and both failures carry the custom map from the earlier login call.
        UCGameSdk.defaultSdk().raise(5, "denied");
        UCGameSdk.defaultSdk().raise(4, "");
        assertEquals(Arrays.asList("loginFail 202 denied",
                "loginFail 202 login bound failed: empty sid"), mGame.mEvents);
        assertSame(customParams, mGame.mCustomParams);
    }

    @Test
    public void payIsSignedByTheServerPaidAndChecked() throws Exception {
        login();
        // Price and name are null, so payData's 600 and "60 gold" are expected. UC's amount is
        // logged as 6.00, so 600 here becomes 6.00 there, and the notify URL is expected to be the
        // callback URL for pocketuc followed by "2".
        mGame.pay(mActivity, "gold_60", null, null);

        assertEquals(Arrays.asList("pay 301 支付成功"), mGame.mEvents);
        assertEquals("600", mGame.mPayParams.getPrice());
        assertEquals("60 gold", mGame.mPayParams.getProductName());
        assertEquals(OrderEventUtils.getPayCallbackUrl("pocketuc") + "2",
                mGame.mPayParams.getPayNotifyUrl());
        assertEquals(1, Host.logs("UCGameSdk", "amount=6.00").size());
        assertEquals(1, Host.logs("OrderEventMgr", "pay event 1 ").size());
    }

    @Test
    public void payTakesPriceAndNameFromPayDataOnlyWhenMissing() throws Exception {
        login();
        // A given price "100" and name are kept, and UC gets amount=1.00. In the second pay "0"
        // and "" count as missing, so payData's 3000 and "300 gold" replace them.
        mGame.pay(mActivity, "gold_60", "100", "custom gold");
        assertEquals("100", mGame.mPayParams.getPrice());
        assertEquals("custom gold", mGame.mPayParams.getProductName());
        assertEquals(1, Host.logs("UCGameSdk", "amount=1.00").size());

        mGame.pay(mActivity, "gold_300", "0", "");
        assertEquals("3000", mGame.mPayParams.getPrice());
        assertEquals("300 gold", mGame.mPayParams.getProductName());
        assertEquals(Arrays.asList("pay 301 支付成功", "pay 301 支付成功"), mGame.mEvents);
    }

    @Test
    public void payOfAnOrderThatIsRefusedGives302() throws Exception {
        login();
        mGame.pay(mActivity, "unknown", null, null);
        assertEquals(Arrays.asList("pay 302 支付下单失败"), mGame.mEvents);
        // The match is on the substring "pay", so an empty list means UCGameSdk logged nothing
        // containing it and its pay never ran.
        assertTrue(Host.logs("UCGameSdk", "pay").isEmpty());
    }

    @Test
    public void roleDataOfEnterGameCreateRoleAndLevelUpReachesUc() {
        // The fields come from Host.role and the log shows them unchanged, with the create time
        // passed as the raw number 1780000000.
        mSdk.submitExtraData(Host.role("enterGame"));
        assertEquals(Arrays.asList("submitRoleData roleId=10001 roleName=Ayla roleLevel=12"
                + " roleCTime=1780000000 zoneId=3 zoneName=Zone 3"),
                Host.logs("UCGameSdk", "submitRoleData"));

        mSdk.submitExtraData(Host.role("createRole"));
        mSdk.submitExtraData(Host.role("levelUp"));
        mSdk.submitExtraData(Host.role("exitGame"));
        // Three lines in all: createRole and levelUp each add one, while exitGame adds none.
        assertEquals(3, Host.logs("UCGameSdk", "submitRoleData").size());
    }

    @Test
    public void exitGivesIsExitInANewMapOrTheCustomParams() {
        // A null map gives a new map with isExit=true. With a null listener the second result
        // still reaches mGame, and the given map is filled in place.
        mSdk.exit(mActivity, null, mGame);
        Map<String, String> customParams = new HashMap<String, String>();
        mSdk.exit(mActivity, customParams, null);
        assertEquals(Arrays.asList("exit {isExit=true}", "exit {isExit=true}"), mGame.mEvents);
        assertEquals("true", customParams.get("isExit"));
    }

    @Test
    public void logoutEventsReachTheGame() {
        // Event 13 is expected to give "logout true" and event 14 "logout false", in that order.
        UCGameSdk.defaultSdk().raise(13, null);
        UCGameSdk.defaultSdk().raise(14, null);
        assertEquals(Arrays.asList("logout true", "logout false"), mGame.mEvents);
    }
}
