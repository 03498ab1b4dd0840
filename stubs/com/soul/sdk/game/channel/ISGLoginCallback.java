/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.game.channel;

public interface ISGLoginCallback {
    void onCallback(boolean isLoginSucc, VoSGLoginData pVoSGLoginData, String pMsg);
}
