/* Stand-in for the game's server and the SDK server (README). */
package gameserver;

import android.text.TextUtils;
import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An HTTP server on 127.0.0.1, on a free port. It signs pay requests, records UC's pay notices
 * and answers order checks. Point the sdk.server.root setting at {@link #getRoot()}.
 */
public class GameServer {

    private static final String TAG = "GameServer";
    /** The pay key that the game server shares with UC. */
    private static final String PAY_KEY = "uc-pay-key";

    private final HttpServer mServer;
    private final Set<String> mPaidOrderIds = Collections.synchronizedSet(new HashSet<String>());

    public GameServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange pExchange) throws IOException {
                answer(pExchange);
            }
        });
        mServer.start();
    }

    public String getRoot() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The sign of a pay: MD5 hex over its four fields and the pay key. UC checks a sign by it too.
     */
    public static String sign(String pAmount, String pNotifyUrl, String pCpOrderId,
                              String pAccountId) {
        String text = "accountId=" + pAccountId + "&amount=" + pAmount + "&cpOrderId=" + pCpOrderId
                + "&notifyUrl=" + pNotifyUrl + "&key=" + PAY_KEY;
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts pForm to pUrl and gives back the body of the answer.
     */
    public static String post(String pUrl, Map<String, String> pForm) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : pForm.entrySet()) {
            body.append(body.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
        try {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private void answer(HttpExchange pExchange) throws IOException {
        String path = pExchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(pExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"),
                        URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        Log.i(TAG, pExchange.getRequestMethod() + " " + path + " " + form);
        int status = 200;
        String reply;
        if (path.endsWith("/uc1.0/pay_encrypt")) {
            reply = "{\"code\":4001,\"msg\":\"missing field\"}";
            boolean complete = true;
            for (String field : new String[] {"amount", "notifyUrl", "cpOrderId", "accountId"}) {
                complete &= !TextUtils.isEmpty(form.get(field));
            }
            if (complete) {
                reply = "{\"code\":2000,\"msg\":\"" + sign(form.get("amount"),
                        form.get("notifyUrl"), form.get("cpOrderId"), form.get("accountId")) + "\"}";
            }
        } else if (path.contains("/paycallback/")) {
            mPaidOrderIds.add(form.get("cpOrderId"));
            reply = "SUCCESS";
        } else if (path.endsWith("/order/check")) {
            reply = mPaidOrderIds.contains(form.get("sdkOrderId")) ? "PAID" : "UNPAID";
        } else {
            status = 404;
            reply = "not found";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        pExchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = pExchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
