/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.pay;

import android.app.Activity;

import com.soul.sdk.game.order.OrderEventUtils;

import gameserver.GameServer;

import java.io.IOException;
import java.util.Collections;

/**
 * Asks the game server whether an order was paid.
 */
public class PayCheckMgr {
    private final PayParams mPayParams;
    private final IPaySuperCallBack mPaySuperCallBack;
    private int mMaxCheckCount = 1;

    public PayCheckMgr(Activity pActivity, PayParams pPayParams,
                       IPaySuperCallBack pPaySuperCallBack) {
        mPayParams = pPayParams;
        mPaySuperCallBack = pPaySuperCallBack;
    }

    public void setMaxCheckCount(int pMaxCheckCount) {
        mMaxCheckCount = pMaxCheckCount;
    }

    /**
     * Asks up to the max count until the order is paid, then reports the last answer.
     */
    public void check() {
        String answer = "";
        for (int count = 0; count < mMaxCheckCount && !"PAID".equals(answer); count++) {
            try {
                answer = GameServer.post(OrderEventUtils.getServerRoot() + "/order/check",
                        Collections.singletonMap("sdkOrderId", mPayParams.getSdkOrderId()));
            } catch (IOException e) {
                answer = e.toString();
            }
        }
        boolean isPaid = "PAID".equals(answer);
        mPaySuperCallBack.onServerCheckFinish(isPaid, isPaid ? 0 : 1, answer, new OrderInfos());
    }
}
