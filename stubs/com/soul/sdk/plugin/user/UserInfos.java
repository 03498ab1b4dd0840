/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.user;

/**
 * The user that a login gives the game.
 */
public class UserInfos {
    private String mUserId;
    private String mToken;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String pUserId) {
        mUserId = pUserId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String pToken) {
        mToken = pToken;
    }
}
