/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.uc.gamesdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import gameserver.GameServer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The SDK's entry. Each call raises its events to the registered receivers before it returns.
 */
public class UCGameSdk {

    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sInstance = new UCGameSdk();

    private final Set<SDKEventReceiver> mReceivers = new LinkedHashSet<SDKEventReceiver>();
    private boolean mInited = false;

    public static UCGameSdk defaultSdk() {
        return sInstance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver pReceiver) {
        mReceivers.add(pReceiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver pReceiver) {
        mReceivers.remove(pReceiver);
    }

    public void initSdk(Activity pActivity, SDKParams pSdkParams) throws AliLackActivityException {
        checkActivity(pActivity);
        ParamInfo paramInfo = (ParamInfo) pSdkParams.get("gameParams");
        Log.i(TAG, "initSdk gameId=" + paramInfo.getGameId()
                + " orientation=" + paramInfo.getOrientation());
        mInited = true;
        raise(1, null);
    }

    public void login(Activity pActivity, SDKParams pSdkParams)
            throws AliLackActivityException, AliNotInitException {
        checkReady(pActivity);
        raise(4, UUID.randomUUID().toString());
    }

    /**
     * Makes an order only when the sign matches the fields that it covers; the game server then
     * hears through notifyUrl that cpOrderId is paid.
     */
    public void pay(Activity pActivity, SDKParams pSdkParams)
            throws AliLackActivityException, AliNotInitException {
        checkReady(pActivity);
        String amount = (String) pSdkParams.get("amount");
        String notifyUrl = (String) pSdkParams.get("notifyUrl");
        String cpOrderId = (String) pSdkParams.get("cpOrderId");
        String sign = (String) pSdkParams.get("sign");
        String expected = GameServer.sign(amount, notifyUrl, cpOrderId,
                (String) pSdkParams.get("accountId"));
        Log.i(TAG, "pay " + pSdkParams);
        if (TextUtils.isEmpty(sign) || !sign.equals(expected)) {
            Log.w(TAG, "pay refused: the sign does not match");
            raise(8, null);
            return;
        }
        OrderInfo orderInfo = new OrderInfo(Float.parseFloat(amount),
                UUID.randomUUID().toString(), 1);
        raise(7, orderInfo);
        Map<String, String> notice = new HashMap<String, String>();
        notice.put("cpOrderId", cpOrderId);
        notice.put("orderId", orderInfo.getOrderId());
        notice.put("amount", amount);
        try {
            GameServer.post(notifyUrl, notice);
        } catch (IOException e) {
            Log.w(TAG, "pay notice failed: " + e);
        }
        raise(8, orderInfo);
    }

    public void submitRoleData(Activity pActivity, SDKParams pSdkParams)
            throws AliNotInitException, AliLackActivityException {
        checkReady(pActivity);
        Log.i(TAG, "submitRoleData roleId=" + pSdkParams.get("roleId")
                + " roleName=" + pSdkParams.get("roleName")
                + " roleLevel=" + pSdkParams.get("roleLevel")
                + " roleCTime=" + pSdkParams.get("roleCTime")
                + " zoneId=" + pSdkParams.get("zoneId")
                + " zoneName=" + pSdkParams.get("zoneName"));
    }

    /**
     * Shows UC's exit dialog, which the player confirms.
     */
    public void exit(Activity pActivity, SDKParams pSdkParams)
            throws AliLackActivityException, AliNotInitException {
        checkReady(pActivity);
        // Unlike UC's SDK, which shows its exit dialog and waits for the player, this stub shows
        // nothing and raises the exit event at once.
        Log.i(TAG, "exit confirmed");
        raise(15, "exit");
    }

    /**
     * Calls each registered receiver's methods subscribed to pEvent, with pArg when they take one.
     */
    public void raise(int pEvent, Object pArg) {
        // The receiver set is copied first, so a handler that registers or unregisters during the
        // event does not disturb the loop.
        for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(mReceivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (null == subscribe || subscribe.event() != pEvent) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterTypes().length == 1) {
                        method.invoke(receiver, pArg);
                    } else {
                        method.invoke(receiver);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void checkActivity(Activity pActivity) throws AliLackActivityException {
        if (null == pActivity) {
            throw new AliLackActivityException("activity is null");
        }
    }

    private void checkReady(Activity pActivity)
            throws AliLackActivityException, AliNotInitException {
        checkActivity(pActivity);
        if (!mInited) {
            throw new AliNotInitException("initSdk has not run");
        }
    }
}
