/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.open;

/**
 * An order that UC created for a pay.
 */
public class OrderInfo {
    private final float mOrderAmount;
    private final String mOrderId;
    private final int mPayWay;

    public OrderInfo(float pOrderAmount, String pOrderId, int pPayWay) {
        mOrderAmount = pOrderAmount;
        mOrderId = pOrderId;
        mPayWay = pPayWay;
    }

    public float getOrderAmount() {
        return mOrderAmount;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public int getPayWay() {
        return mPayWay;
    }
}
