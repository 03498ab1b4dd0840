package com.ixnora.bridge.online;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixderia.sgsdkproject.sgtool.net.IStringHttpListener;

import java.util.Collections;
import java.util.Map;

/**
 * 向游戏服务端请求支付签名
 */
public class PayTask {

    public static PayTask newInstance() {
        return new PayTask();
    }

    /**
     * Posts the params as a form to the sign URL of urlNickname. Volley hands the body or the
     * error to the listener on the main thread.
     */
    public void doRequest(Context pContext, final Map<String, String> pParams, String pUrlNickname,
                          final IStringHttpListener pListener) {
        final RequestQueue queue = Volley.newRequestQueue(pContext);
        StringRequest request = new StringRequest(Request.Method.POST,
                SGConstants.getUrlPaySign(pUrlNickname), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                pListener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                pListener.onErrorResponse(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // A form carries no null value: such a field, as accountId before login, is left out.
                pParams.values().removeAll(Collections.singleton(null));
                return pParams;
            }
        };
        queue.add(request);
    }
}
