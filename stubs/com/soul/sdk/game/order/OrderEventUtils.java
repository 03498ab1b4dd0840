/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.game.order;

public class OrderEventUtils {
    private static String sPayType;

    public static void setPayType(String pPayType) {
        sPayType = pPayType;
    }

    public static String getPayType() {
        return sPayType;
    }

    /**
     * The SDK server's root: the sdk.server.root setting, when set.
     */
    public static String getServerRoot() {
        return System.getProperty("sdk.server.root", "https://sdk.soul.example");
    }

    public static String getPayCallbackUrl(String pUrlNickname) {
        return getServerRoot() + "/smspay/" + pUrlNickname + "/paycallback/";
    }
}
