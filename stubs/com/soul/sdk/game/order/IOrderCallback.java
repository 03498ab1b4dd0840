/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.game.order;

public interface IOrderCallback {
    void onCallback(boolean isSucc);
}
