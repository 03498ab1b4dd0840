/* Stand-in for the host's helpers, which no registry serves (README). */
package com.ixderia.analytics;

import android.util.Log;

public class SGAgent {

    public static void reportServerException(String pUrl, String pMessage) {
        Log.w("SGAgent", "server exception at " + pUrl + ": " + pMessage);
    }
}
