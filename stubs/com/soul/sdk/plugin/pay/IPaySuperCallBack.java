/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.pay;

public interface IPaySuperCallBack extends IPayCallBack {
    void onServerCheckFinish(boolean isSucc, int code, String msg, OrderInfos pOrderInfos);
}
