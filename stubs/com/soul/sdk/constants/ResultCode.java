/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.constants;

public class ResultCode {

    /**
     * @return the message of a pay result code
     */
    public static String getMessage(int pCode) {
        switch (pCode) {
            case 301:
                return "支付成功";
            case 302:
                return "支付失败";
            case 303:
                return "支付取消";
            default:
                return "未知错误";
        }
    }
}
