/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.utils;

import android.util.Log;

public class SGDebug {
    private static final String TAG = "SGDebug";

    public static void i(String pMsg) {
        Log.i(TAG, pMsg);
    }

    public static void d(String pMsg) {
        Log.d(TAG, pMsg);
    }

    public static void d(Object pWho, String pMsg) {
        Log.d(TAG, pWho.getClass().getName() + ": " + pMsg);
    }

    public static void print_d(String pMsg) {
        Log.d(TAG, pMsg);
    }

    public static void print_w(String pMsg) {
        Log.w(TAG, pMsg);
    }
}
