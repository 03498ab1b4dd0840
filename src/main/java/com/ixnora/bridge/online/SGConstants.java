package com.ixnora.bridge.online;

import com.soul.sdk.SGProxy;

public class SGConstants {

    public static String getUrlPaySing(String urlNickName){
        String url_root = "https://uc.gamestudio.example";
        if(SGProxy.getInstance().isQP()){
            url_root = "https://uc.cardgames.example";
        }
        // The sdk.server.root setting, when set, points the root at another server, such as a
        // stand-in on this machine.
        url_root = System.getProperty("sdk.server.root", url_root);
        // Yields root/smspay/<urlNickName>/uc1.0/pay_encrypt, with the nickname appended as given.
        return url_root+"/smspay/"+urlNickName+"/uc1.0/pay_encrypt";
    }

}
