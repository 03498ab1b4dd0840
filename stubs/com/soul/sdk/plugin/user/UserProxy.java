/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.user;

import android.util.Log;

public class UserProxy {
    private static final UserProxy sInstance = new UserProxy();

    public static UserProxy getInstance() {
        return sInstance;
    }

    /**
     * Whether the channel shows its own exit dialog, so that the game shows none.
     */
    public void setHasExitDialog(boolean pHasExitDialog) {
        Log.i("UserProxy", "hasExitDialog=" + pHasExitDialog);
    }
}
