/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose getters give a fallback instead of throwing.
 */
public class KJSONObject {
    private final JSONObject mJson;

    public KJSONObject(String pJsonText) throws JSONException {
        this(new JSONObject(pJsonText));
    }

    private KJSONObject(JSONObject pJson) {
        mJson = pJson;
    }

    public static KJSONObject createJsonObject() {
        return new KJSONObject(new JSONObject());
    }

    /**
     * @return the object under pKey, or null when there is none
     */
    public KJSONObject getJSONObject(String pKey) {
        JSONObject json = mJson.optJSONObject(pKey);
        return null == json ? null : new KJSONObject(json);
    }

    public String getString(String pKey) {
        return getString(pKey, "");
    }

    public String getString(String pKey, String pFallback) {
        return mJson.optString(pKey, pFallback);
    }

    public String optString(String pKey) {
        return mJson.optString(pKey);
    }
}
