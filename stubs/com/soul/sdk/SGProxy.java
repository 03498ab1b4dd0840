/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk;

import android.util.Log;

import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.utils.json.KJSONObject;

import java.util.Map;

/**
 * The host's entry: it holds the host's settings and hands the channel's user results to the game.
 */
public class SGProxy {
    private static final String TAG = "SGProxy";
    private static final SGProxy sInstance = new SGProxy();

    /** The SDK params that the host was started with. */
    private KJSONObject mSettings = KJSONObject.createJsonObject();
    private IGameListener mGameListener;

    /**
     * What the game hears of the channel's login and logout.
     */
    public interface IGameListener {
        void onLoginSuccess(UserInfos pUserInfos, Map<String, String> pCustomParams);

        void onLoginFail(int pCode, String pMsg, Map<String, String> pCustomParams);

        void onLogout(boolean pIsSucc);
    }

    public static SGProxy getInstance() {
        return sInstance;
    }

    public void setSettings(KJSONObject pSettings) {
        mSettings = pSettings;
    }

    public void setGameListener(IGameListener pGameListener) {
        mGameListener = pGameListener;
    }

    public boolean isLandscape() {
        return Boolean.parseBoolean(mSettings.optString("isLandscape"));
    }

    public boolean isQP() {
        return Boolean.parseBoolean(mSettings.optString("isQP"));
    }

    public void notifyLoginSuccess(UserInfos pUserInfos, Map<String, String> pCustomParams) {
        Log.i(TAG, "login success userId=" + pUserInfos.getUserId()
                + " token=" + pUserInfos.getToken());
        if (null != mGameListener) {
            mGameListener.onLoginSuccess(pUserInfos, pCustomParams);
        }
    }

    public void notifyLoginFail(int pCode, String pMsg, Map<String, String> pCustomParams) {
        Log.i(TAG, "login fail " + pCode + " " + pMsg);
        if (null != mGameListener) {
            mGameListener.onLoginFail(pCode, pMsg, pCustomParams);
        }
    }

    public void notifyLogout(boolean pIsSucc) {
        Log.i(TAG, "logout " + pIsSucc);
        if (null != mGameListener) {
            mGameListener.onLogout(pIsSucc);
        }
    }
}
