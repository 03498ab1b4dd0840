/*
 * Reads payment and game settings from an SDK parameter JSON object. The constructor keeps the
 * whole object and pulls its "payData" child once; product name and price are looked up in that
 * child by product id, while game id and URL nickname come from the top level. Missing objects
 * leave the defaults in place.
 */
package com.ixnora.bridge;

import com.soul.sdk.utils.json.KJSONObject;

public class VoPayParam {
    private KJSONObject mSdkParamsJSON;
    private KJSONObject mPayDataJSON;

    public VoPayParam(KJSONObject pSdkParamsJSON) {
        mSdkParamsJSON = pSdkParamsJSON;
        if(pSdkParamsJSON != null)
            mPayDataJSON = pSdkParamsJSON.getJSONObject("payData");
    }

    public String getPayProductName(String pProductId){
        String name = "";
        if(mPayDataJSON != null){
            KJSONObject productDataJSON = mPayDataJSON.getJSONObject(pProductId);
            if(productDataJSON != null)
                name = productDataJSON.getString("name", "");
        }
        return name;
    }

    /**
     * Price stays a string, defaulting to "0" when the product entry or its price is absent.
     */
    public String getPayPrice(String pProductId){
        String price = "0";
        if(mPayDataJSON != null){
            KJSONObject productDataJSON = mPayDataJSON.getJSONObject(pProductId);
            if(productDataJSON != null)
                price = productDataJSON.getString("price", "0");
        }
        return price;
    }

    /**
     * Prefers the "uc" section, then "channel", and parses its "gameid" string; without either
     * section the result is 0.
     */
    public int getGameId(){
        int gameId = 0;
        if (mSdkParamsJSON != null){
            KJSONObject gameDataJSON = mSdkParamsJSON.getJSONObject("uc");
            if (gameDataJSON == null)
                gameDataJSON = mSdkParamsJSON.getJSONObject("channel");
            if (gameDataJSON != null)
                gameId = Integer.parseInt(gameDataJSON.getString("gameid"));
        }
        return gameId;
    }

    public String getUrlNickname() {
        String urlNickname = "";
        if (mSdkParamsJSON != null) {
            urlNickname = mSdkParamsJSON.optString("urlNickname");
        }
        return urlNickname;
    }
}
