package com.ixnora.bridge.online;

import com.soul.sdk.SGProxy;

public class SGConstants {

    public static String getUrlPaySign(String urlNickName){
        String urlRoot = "https://uc.gamestudio.example";
        if(SGProxy.getInstance().isQP()){
            urlRoot = "https://uc.cardgames.example";
        }
        // The sdk.server.root setting, when set, points the root at another server, such as a
        // stand-in on this machine.
        urlRoot = System.getProperty("sdk.server.root", urlRoot);
        // Yields root/smspay/<urlNickName>/uc1.0/pay_encrypt, with the nickname appended as given.
        return urlRoot+"/smspay/"+urlNickName+"/uc1.0/pay_encrypt";
    }

}
