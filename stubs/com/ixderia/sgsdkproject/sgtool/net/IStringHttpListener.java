/* Stand-in for the host's helpers, which no registry serves (README). */
package com.ixderia.sgsdkproject.sgtool.net;

import com.android.volley.VolleyError;

public interface IStringHttpListener {
    void onResponse(String response);

    void onErrorResponse(VolleyError error);
}
