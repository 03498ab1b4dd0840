/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.pay;

public interface IPayCallBack {
    void onSuccess(int resultCode, String sucessInfo, PayParams pPayParams);

    void onFail(int errorCode, String failInfo, PayParams pPayParams);
}
