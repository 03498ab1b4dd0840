/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.game.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soul.sdk.SGProxy;
import com.soul.sdk.game.order.OrderEventMgr;
import com.soul.sdk.game.order.OrderEventUtils;
import com.soul.sdk.utils.json.KJSONObject;

import java.util.UUID;

/**
 * The base of a channel plug-in: the host calls init and the lifecycle hooks.
 */
public abstract class BaseChannelSdk {
    protected Activity mActivity;
    protected String urlNickname;
    /** The SDK's user id, set by the login binding. */
    protected String mSdkUserId;
    protected String payEventUrl;
    /** Whether the pay goes on once the order event is accepted. */
    protected boolean isServerNotifyDeliverGoods;
    protected OrderEventMgr mOrderEventMrg = new OrderEventMgr();

    /**
     * Keeps the activity and reads the host's settings from the SDK params.
     */
    public void init(Activity pActivity, KJSONObject pSdkParamsJSON) {
        mActivity = pActivity;
        SGProxy.getInstance().setSettings(pSdkParamsJSON);
        isServerNotifyDeliverGoods =
                Boolean.parseBoolean(pSdkParamsJSON.optString("isServerNotifyDeliverGoods"));
        payEventUrl = OrderEventUtils.getServerRoot() + "/payevent";
    }

    /**
     * The SDK server's login binding of a channel's session id.
     */
    public void loginBoundRequest(Activity pActivity, String pChannel, String pKey, String pSid,
                                  KJSONObject pExtraInfo, ISGLoginCallback pCallback) {
        if (TextUtils.isEmpty(pSid)) {
            pCallback.onCallback(false, null, "login bound failed: empty sid");
            return;
        }
        VoSGLoginData data = new VoSGLoginData();
        data.mid = pChannel + "_" + pSid;
        data.token = UUID.nameUUIDFromBytes((pChannel + pSid).getBytes()).toString();
        data.cid = pSid;
        mSdkUserId = data.mid;
        pCallback.onCallback(true, data, "");
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
