/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.game.order;

import android.text.TextUtils;
import android.util.Log;

import com.soul.sdk.plugin.pay.PayParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Packs orders and reports their events to the SDK server.
 */
public class OrderEventMgr {
    private String mUserId;

    /**
     * Gives the order a new sdk order id and keeps the user who pays.
     */
    public void packPayParams(PayParams pPayParams, String pUserId) {
        pPayParams.setSdkOrderId(UUID.randomUUID().toString().replace("-", ""));
        mUserId = pUserId;
    }

    public Map<String, String> packPayEventData(PayParams pPayParams) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("sdkOrderId", pPayParams.getSdkOrderId());
        data.put("productId", pPayParams.getProductId());
        data.put("productName", pPayParams.getProductName());
        data.put("price", pPayParams.getPrice());
        data.put("payType", OrderEventUtils.getPayType());
        data.put("userId", mUserId);
        return data;
    }

    /**
     * Reports an order's status. A new order (status "0") is refused when its price is not a
     * positive whole number of fen or its product id is empty.
     */
    public void sendPayEvent(String pUrl, Map<String, String> pData, String pStatus,
                             IOrderCallback pCallback) {
        boolean accepted = true;
        if ("0".equals(pStatus)) {
            accepted = String.valueOf(pData.get("price")).matches("[1-9][0-9]*")
                    && !TextUtils.isEmpty(pData.get("productId"));
        }
        Log.i("OrderEventMgr", "pay event " + pStatus + " to " + pUrl + " " + pData
                + (accepted ? "" : ": refused"));
        if (null != pCallback) {
            pCallback.onCallback(accepted);
        }
    }
}
