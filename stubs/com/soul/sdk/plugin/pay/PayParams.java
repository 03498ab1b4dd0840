/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.pay;

/**
 * A product to pay for; the price is in fen, as text.
 */
public class PayParams {
    private String mProductId;
    private String mProductName;
    private String mPrice;
    private String mPayNotifyUrl;
    private String mSdkOrderId;

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String pProductId) {
        mProductId = pProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String pProductName) {
        mProductName = pProductName;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String pPrice) {
        mPrice = pPrice;
    }

    public String getPayNotifyUrl() {
        return mPayNotifyUrl;
    }

    public void setPayNotifyUrl(String pPayNotifyUrl) {
        mPayNotifyUrl = pPayNotifyUrl;
    }

    public String getSdkOrderId() {
        return mSdkOrderId;
    }

    public void setSdkOrderId(String pSdkOrderId) {
        mSdkOrderId = pSdkOrderId;
    }
}
