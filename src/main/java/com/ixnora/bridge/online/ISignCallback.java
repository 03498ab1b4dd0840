package com.ixnora.bridge.online;

/**
 * 支付签名回调
 */
public interface ISignCallback {

    /**
     * @param sign the sign from the game server, or "" when the request failed
     */
    void onCallback(String sign);
}
