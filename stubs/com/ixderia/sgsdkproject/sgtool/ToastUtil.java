/* Stand-in for the host's helpers, which no registry serves (README). */
package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context pContext, String pMsg) {
        Toast.makeText(pContext, pMsg, Toast.LENGTH_SHORT).show();
    }
}
