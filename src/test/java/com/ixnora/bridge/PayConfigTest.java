/*
 * Plain JUnit tests with no Android runtime. They check that VoPayParam reads the game id from uc
 * before channel, that missing payData, products or params fall back to fixed values, and that the
 * sign URL takes its root from the isQP setting unless the sdk.server.root property is set.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;

import com.ixnora.bridge.online.SGConstants;
import com.soul.sdk.SGProxy;
import com.soul.sdk.utils.json.KJSONObject;

import org.junit.Test;

/**
 * VoPayParam's reading of the SDK params, and SGConstants' sign URL.
 */
public class PayConfigTest {

    @Test
    public void gameIdIsReadFromUcBeforeChannel() throws Exception {
        // The string "11" is read as the int 11, and uc wins over channel; with no uc object,
        // channel's 22 is used.
        assertEquals(11, new VoPayParam(new KJSONObject(
                "{\"uc\":{\"gameid\":\"11\"},\"channel\":{\"gameid\":\"22\"}}")).getGameId());
        assertEquals(22, new VoPayParam(new KJSONObject(
                "{\"channel\":{\"gameid\":\"22\"}}")).getGameId());
    }

    @Test
    public void missingProductsAndParamsFallBack() throws Exception {
        VoPayParam noPayData = new VoPayParam(new KJSONObject("{\"urlNickname\":\"nick\"}"));
        VoPayParam noProduct = new VoPayParam(new KJSONObject("{\"payData\":{}}"));
        // Null params are accepted. All three cases give price "0" and name "" for the product,
        // and null params also give game id 0 and an empty nickname.
        VoPayParam noParams = new VoPayParam(null);
        for (VoPayParam voPayParam : new VoPayParam[] {noPayData, noProduct, noParams}) {
            assertEquals("0", voPayParam.getPayPrice("gold_60"));
            assertEquals("", voPayParam.getPayProductName("gold_60"));
        }
        assertEquals(0, noParams.getGameId());
        assertEquals(0, noPayData.getGameId());
        assertEquals("nick", noPayData.getUrlNickname());
        assertEquals("", noParams.getUrlNickname());
    }

    @Test
    public void signUrlTakesTheQpRootUnlessTheSettingPointsElsewhere() throws Exception {
        // Other tests in the same JVM set this property, so it is cleared before the isQP roots
        // are checked.
        System.clearProperty("sdk.server.root");
        SGProxy.getInstance().setSettings(new KJSONObject("{\"isQP\":\"true\"}"));
        // The isQP string picks the host, and the path /smspay/<nickname>/uc1.0/pay_encrypt is
        // appended to it.
        assertEquals("https://uc.cardgames.example/smspay/nick/uc1.0/pay_encrypt",
                SGConstants.getUrlPaySign("nick"));
        SGProxy.getInstance().setSettings(new KJSONObject("{\"isQP\":\"false\"}"));
        assertEquals("https://uc.gamestudio.example/smspay/nick/uc1.0/pay_encrypt",
                SGConstants.getUrlPaySign("nick"));

        // The property wins even though isQP is still "false"; it is cleared in finally so that
        // later tests see the isQP roots again.
        System.setProperty("sdk.server.root", "http://127.0.0.1:8080");
        try {
            assertEquals("http://127.0.0.1:8080/smspay/nick/uc1.0/pay_encrypt",
                    SGConstants.getUrlPaySign("nick"));
        } finally {
            System.clearProperty("sdk.server.root");
        }
    }
}
