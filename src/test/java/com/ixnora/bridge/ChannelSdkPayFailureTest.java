/*
 * Covers pays that end without a usable sign. Each test starts a new game server, which resets
 * sdk.server.root, and gets a new Game and activity with the shared instance initialised again.
 * The cases are a pay before login, a UC order event pair raised by hand, a sign answer that is
 * not JSON, a sign URL with no server behind it, and null pay params. Two tests point
 * sdk.server.root elsewhere themselves; the next @Before sets it back.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

import com.ixnora.bridge.online.SGConstants;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

/**
 * Pays that get no sign. No test here logs in, so none has an account id.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkPayFailureTest {

    private final ChannelSdk mSdk = ChannelSdk.getInstance();
    private GameServer mServer;
    private Activity mActivity;
    private Host.Game mGame;

    @Before
    public void initChannel() throws Exception {
        mServer = Host.startGameServer();
        mGame = new Host.Game();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSdk.init(mActivity, Host.sdkParams("isLandscape", "true"));
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void payBeforeLoginIsNotSignedAndGives303() throws Exception {
        mGame.pay(mActivity, "gold_60", null, null);
        // Without a login the pay has no account id, and the test expects the pay to end as 303
        // with no other event.
        assertEquals(Arrays.asList("pay 303 支付取消"), mGame.mEvents);
    }

    @Test
    public void failedOrderCheckGives302() throws Exception {
        mGame.pay(mActivity, "gold_60", null, null);
        // Raised by hand after the first pay has ended. The stub's own pay raises 7 with an
        // OrderInfo and then 8, but here 7 carries null. The test expects the pair to add one more
        // event, a 302.
        UCGameSdk.defaultSdk().raise(7, null);
        UCGameSdk.defaultSdk().raise(8, null);
        assertEquals(Arrays.asList("pay 303 支付取消", "pay 302 支付取消或失败"), mGame.mEvents);
    }

    @Test
    public void signAnswerThatIsNotJsonGivesAnEmptySign() throws Exception {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler answers any path with 200 and an HTML body, so the HTTP request succeeds and
        // only reading the body as JSON can fail.
        server.createContext("/", pExchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            pExchange.sendResponseHeaders(200, body.length);
            pExchange.getResponseBody().write(body);
            pExchange.close();
        });
        server.start();
        // Port 0 lets the system choose a free loopback port; the sign URL is built from this root
        // when the pay runs.
        System.setProperty("sdk.server.root", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            mGame.pay(mActivity, "gold_60", null, null);
        } finally {
            // Game.pay has already waited for its result, so the server is no longer needed when
            // it is stopped here.
            server.stop(0);
        }
        assertEquals(Arrays.asList("pay 303 支付取消"), mGame.mEvents);
        assertEquals(1, Host.logs("SGDebug", "pay sign fail, Exception").size());
    }

    @Test
    public void signRequestWithNoServerGivesAnEmptySignAndIsReported() throws Exception {
        // The socket is bound and then closed, which leaves a port that nothing listens on, so the
        // connection is refused at once instead of waiting for a timeout.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        System.setProperty("sdk.server.root", "http://127.0.0.1:" + socket.getLocalPort());

        mGame.pay(mActivity, "gold_60", null, null);
        assertEquals(Arrays.asList("pay 303 支付取消"), mGame.mEvents);
        // The test expects the failure to be logged once under SGAgent with the full sign URL for
        // the nickname pocketuc in the message.
        assertEquals(1, Host.logs("SGAgent", SGConstants.getUrlPaySign("pocketuc")).size());
    }

    @Test
    public void payWithNullParamsShowsAToast() {
        // ChannelSdk.pay is called directly because Game.pay would spend ten seconds waiting for
        // an event that the test expects never to come.
        mSdk.pay(mActivity, null, mGame);
        assertEquals("PayParams & IPayCallBack 均不能为 null", ShadowToast.getTextOfLatestToast());
        assertTrue(mGame.mEvents.isEmpty());
    }
}
