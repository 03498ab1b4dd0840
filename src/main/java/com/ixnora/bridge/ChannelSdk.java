/*
 * Connects the game's SGProxy channel interface to the UC game SDK. init reads the channel
 * parameters, registers the event receiver and starts UC initialisation once the network is up.
 * Login, pay, exit and role data are forwarded to UC, and their results come back through the
 * receiver, which hands them on to SGProxy, the pay callback or the exit listener. Login must
 * finish first, because the bound account id it stores is sent with every pay request. The last
 * pay's callback, params and event map are kept in fields so that the pay-screen close event and
 * the server order check can report against them.
 */
package com.ixnora.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.android.volley.VolleyError;
import com.ixnora.bridge.online.ISignCallback;
import com.ixnora.bridge.online.PayTask;
import com.ixnora.bridge.online.SGConstants;
import com.soul.sdk.SGProxy;
import com.soul.sdk.constants.ResultCode;
import com.soul.sdk.game.channel.BaseChannelSdk;
import com.soul.sdk.game.channel.ISGLoginCallback;
import com.soul.sdk.game.channel.VoSGLoginData;
import com.soul.sdk.game.order.IOrderCallback;
import com.soul.sdk.game.order.OrderEventUtils;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.IPaySuperCallBack;
import com.soul.sdk.plugin.pay.OrderInfos;
import com.soul.sdk.plugin.pay.PayCheckMgr;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserExtraData;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.plugin.user.UserProxy;
import com.soul.sdk.utils.SGDebug;
import com.soul.sdk.utils.json.KJSONObject;
import com.ixderia.analytics.SGAgent;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.ToastUtil;
import com.ixderia.sgsdkproject.sgtool.net.IStringHttpListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道对接的封装类
 */
public class ChannelSdk extends BaseChannelSdk {

    /** 第三方SDK初始化需要的参数 */
    private VoPayParam mVoPayParam;
    /** 登录自定义参数 */
    private Map<String, String> loginCustomParams;
    /** 用户退出自定义参数 */
    private Map<String, String> exitCustomParams;
    /** 退出接口回调 */
    private IExitListener mExitListener;

    /**
     * This flag is set only for a duplicate launch. It is cleared when that duplicate is destroyed.
     */
    private boolean mRepeatCreate = false;
    /**
     * Set from the cid of a successful login binding; sent as accountId in both the sign request
     * and the UC pay call, so it stays null until a login has been bound.
     */
    private String accountId;
    /**
     * Built in initUCSdk and reused by login; a login before init passes null to UC.
     */
    private SDKParams sdkParams;

    /**
     * These three fields describe the pay in flight. They are set only after the order report
     * succeeds, and a new pay overwrites them, so one pay is tracked at a time.
     */
    private IPayCallBack mPayCallBack;
    private Map<String, String> mPayEventParamsMap;
    private PayParams mPayParams;
    /**
     * Set by the UC order-created event and reset by the next pay-screen close, which uses it to
     * choose between a server check and a cancel.
     */
    private boolean isCreateOrderSucc = false;

    /**
     * Created eagerly, so every caller shares one instance and its state across activity launches.
     */
    private static final ChannelSdk instance = new ChannelSdk();
    public static ChannelSdk getInstance() {
        return instance;
    }

    @Override
    public void init(Activity pActivity, KJSONObject pSdkParamsJSON) {
        OrderEventUtils.setPayType("uc");
        // Parsed before super.init, so urlNickname is ready before anything below uses it.
        mVoPayParam = new VoPayParam(pSdkParamsJSON);
        urlNickname = mVoPayParam.getUrlNickname();

        // Captured before super.init replaces mActivity, so it can be put back if this launch
        // turns out to be a duplicate.
        Activity lastActivity = mActivity;
        super.init(pActivity, pSdkParamsJSON);
        UserProxy.getInstance().setHasExitDialog(true);

        // A launch that carries FLAG_ACTIVITY_BROUGHT_TO_FRONT is treated as a duplicate activity.
        // It is finished without registering the receiver or starting UC again, and the earlier
        // activity stays the one that later calls use. mRepeatCreate then makes the lifecycle hooks
        // only log until the duplicate is destroyed, so nothing here runs twice.
        if ((mActivity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            SGDebug.i("onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            mRepeatCreate = true;
            mActivity.finish();
            mActivity = lastActivity;
        } else {
            UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
            // 初始化UC sdk
            ucNetworkAndInitUCGameSDK();
        }
    }

    /**
     * 判断网络状态，再初始化UCSDK
     */
    public void ucNetworkAndInitUCGameSDK() {
        // When offline, the user either opens system settings with request code 0
        // (onActivityResult matches that code and retries) or ends the process. Otherwise init
        // starts at once.
        if (!DeviceUtil.isNetWorkConnected(mActivity)) {
            AlertDialog.Builder ab = new AlertDialog.Builder(mActivity);
            ab.setMessage("网络未连接,请设置网络");
            ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    mActivity.startActivityForResult(intent, 0);
                }
            });
            ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            });
            ab.show();
        } else {
            initUCSdk();
        }
    }

    /**
     * 初始化UC SDK
     */
    private void initUCSdk() {
        ParamInfo gameParamInfo = new ParamInfo();
        // 设置游戏ID
        gameParamInfo.setGameId(mVoPayParam.getGameId());
        // 设置游戏横竖屏
        gameParamInfo.setOrientation(getOrientation());
        // 把设置的内容添加到sdkParams中
        sdkParams = new SDKParams();
        // UC reads the game id and orientation under the key "gameParams"; login later passes this
        // same object.
        sdkParams.put("gameParams", gameParamInfo);
        try {
            // The exception is only printed. The init outcome arrives later as receiver events,
            // and the failure event runs the network check and init again with no retry limit.
            UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public void login(Activity pActivity, Map<String, String> customParams) {
        // Kept for the asynchronous login success and failure events; a second login before the
        // first result replaces them.
        this.loginCustomParams = customParams;
        // 调用登陆SDK
        try {
            UCGameSdk.defaultSdk().login(pActivity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用UC的sid向服务端请求登录绑定
     */
    private void loginBoundRequest(final Map<String, String> customParams, String sid) {
        KJSONObject extraInfo = KJSONObject.createJsonObject();
        ISGLoginCallback loginCallback = new ISGLoginCallback() {
            @Override
            public void onCallback(boolean isLoginSucc, VoSGLoginData pVoSGLoginData, String pMsg) {
                // A success with null login data still reports success, with an empty UserInfos,
                // and leaves accountId unchanged.
                if (isLoginSucc) {
                    UserInfos userInfos = new UserInfos();
                    if (null != pVoSGLoginData) {
                        userInfos.setUserId(pVoSGLoginData.mid);
                        userInfos.setToken(pVoSGLoginData.token);
                        accountId = pVoSGLoginData.cid;
                    }
                    SGProxy.getInstance().notifyLoginSuccess(userInfos, customParams);
                } else {
                    SGProxy.getInstance().notifyLoginFail(
                            202, pMsg, customParams);
                }
            }
        };
        // Delegates to the base class overload with channel name "uc" and "mid" as the id field,
        // passing an empty extra JSON object.
        loginBoundRequest(mActivity, "uc", "mid", sid, extraInfo, loginCallback);
    }

    public void switchLogin(Activity pActivity, Map<String, String> customParams) {
        /**
         * 切换登录接口无实现
         */
    }

    public void pay(Activity pActivity, final PayParams pPayParams, final IPayCallBack pPayCallBack) {
        SGDebug.d(this, "pay");
        // With either argument null, only a toast is shown and no callback fires.
        if (null != pPayParams && null != pPayCallBack) {
            String productId = pPayParams.getProductId();
            String aPrice = pPayParams.getPrice();
            // 获取商品价格
            if (TextUtils.isEmpty(aPrice) || "0".equals(aPrice)) {
                String price = mVoPayParam.getPayPrice(productId);
                pPayParams.setPrice(price);
            }
            // 获取商品名称
            if (TextUtils.isEmpty(pPayParams.getProductName())) {
                String productName = mVoPayParam.getPayProductName(productId);
                pPayParams.setProductName(productName);
            }
            // 支付回调
            pPayParams.setPayNotifyUrl(OrderEventUtils.getPayCallbackUrl(urlNickname) + "2");
            SGDebug.d("NotifyUrl = " + pPayParams.getPayNotifyUrl());
            // The params are packed with the user id before the event map is built from them, so
            // the map reflects the packed values.
            mOrderEventMrg.packPayParams(pPayParams, mSdkUserId);
            final Map<String, String> payEventParamsMap = mOrderEventMrg.packPayEventData(pPayParams);

            // 上报下单事件
            mOrderEventMrg.sendPayEvent(payEventUrl, payEventParamsMap,
                    "0", new IOrderCallback() {
                // 下单成功后调用UC SDK
                @Override
                public void onCallback(boolean isSucc) {
                    // The callback acts only when isServerNotifyDeliverGoods is true. Failing to
                    // place the order is reported as 302.
                    if (isServerNotifyDeliverGoods) {
                        if (isSucc) {
                            SGDebug.d("isOnlineGame order succ , start pay");
                            mPayEventParamsMap = payEventParamsMap;
                            mPayCallBack = pPayCallBack;
                            mPayParams = pPayParams;
                            payStart(pPayParams, pPayCallBack, payEventParamsMap);
                        } else {
                            pPayCallBack.onFail(302, "支付下单失败", pPayParams);
                        }
                    }
                }
            });
        } else {
            ToastUtil.showShort(mActivity, "PayParams & IPayCallBack 均不能为 null");
        }
    }

    private void payStart(PayParams pPayParams, final IPayCallBack pPayCallBack,
                          Map<String, String> pPayEventParamsMap) {
        String price = pPayParams.getPrice();
        // The price goes through AmountUtils.changeF2Y and is then formatted to two decimals; for
        // example an amount of "6" becomes "6.00". This one totalAmount string is used for both
        // the sign request and the UC pay call, so the signed and paid amounts match. A value that
        // is not numeric throws from Float.parseFloat.
        String amount = AmountUtils.changeF2Y(price);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // 金额格式化为两位小数
        final String totalAmount = decimalFormat.format(Float.parseFloat(amount));
        final String sdkOrderId = pPayParams.getSdkOrderId();
        // The callback receives an empty sign when the request or its parsing fails, and this code
        // passes whatever it receives to UC unchanged.
        requestPaySign(pPayParams, totalAmount, sdkOrderId, new ISignCallback() {
            @Override
            public void onCallback(String sign) {
                // A local SDKParams that hides the field, so the init parameters used by login are
                // untouched.
                SDKParams sdkParams = new SDKParams();
                sdkParams.put("amount", totalAmount);
                sdkParams.put("notifyUrl", pPayParams.getPayNotifyUrl());
                sdkParams.put("cpOrderId", sdkOrderId);
                sdkParams.put("accountId", accountId);
                sdkParams.put("signType", "MD5");
                sdkParams.put("sign", sign);
                // Any exception from the pay call is reported as 302. A successful call only opens
                // UC's pay screen, and the result arrives through receiver events.
                try {
                    UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    SGDebug.d("charge failed - Exception: " + e.toString());
                    pPayCallBack.onFail(302, "支付取消或失败", pPayParams);
                }
            }
        });
    }

    /**
     * 游戏CP后台从UC支付后台获取签名信息
     */
    private void requestPaySign(PayParams pPayParams, String amount, String sdkOrderID,
                                final ISignCallback pSignCallback) {
        // The same five values as in the UC pay call except the sign itself, so the server signs
        // exactly what is paid.
        Map<String, String> params = new HashMap<String, String>();
        // 支付金额，单位(元)
        params.put("amount", amount);
        // 支付回调地址
        params.put("notifyUrl", pPayParams.getPayNotifyUrl());
        // 自有订单号
        params.put("cpOrderId", sdkOrderID);
        // 账户ID
        params.put("accountId", accountId);
        // 签名方式
        params.put("signType", "MD5");
        SGDebug.d("requestPaySignParams == " + params);
        PayTask.newInstance().doRequest(mActivity, params, urlNickname, new IStringHttpListener() {
            @Override
            public void onResponse(String response) {
                String sign = "";
                if (null != response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (null != jsonObject) {
                            // Only code 2000 counts as success, and the sign is then read from
                            // "msg". The finally block makes the callback run once whether the
                            // code differs or parsing throws.
                            if (jsonObject.optInt("code") == 2000) {
                                sign = jsonObject.optString("msg");
                            } else {
                                SGDebug.print_w("pay sign fail, code != 2000");
                            }
                        }
                    } catch (Exception e) {
                        SGDebug.print_w("pay sign fail, Exception:" + e);
                    } finally {
                        pSignCallback.onCallback(sign);
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The callback gets an empty sign first. The server exception is reported only
                // when the error is non-null and the device is online, which keeps offline
                // failures out of the reports.
                SGDebug.i("payTask error = " + error);
                pSignCallback.onCallback("");
                if (null != error && DeviceUtil.isNetWorkConnected(mActivity)) {
                    SGAgent.reportServerException(
                            SGConstants.getUrlPaySign(urlNickname), error.getMessage());
                }
            }
        });
    }

    public void submitExtraData(UserExtraData extraData) {
        if (null != extraData) {
            String type = extraData.getType();
            // Only these three types reach UC; any other type, or a null extraData, is ignored.
            if ("enterGame".equals(type) ||
                    "createRole".equals(type) ||
                    "levelUp".equals(type)) {
                String roleID = extraData.getRoleId();
                String roleName = extraData.getRoleName();
                long roleLevel = extraData.getRoleLevel();
                // The zone id is turned into a string by concatenation, so any numeric zone id is
                // sent as text.
                String serverID = "" + extraData.getZoneId();
                String serverName = extraData.getZoneName();
                long roleCTime = extraData.getRoleCreateTime();
                SDKParams sdkParams = new SDKParams();
                sdkParams.put("roleId", roleID);
                sdkParams.put("roleName", roleName);
                sdkParams.put("roleLevel", roleLevel);
                sdkParams.put("roleCTime", roleCTime);
                sdkParams.put("zoneId", serverID);
                sdkParams.put("zoneName", serverName);
                SGDebug.print_d("roleID=" + roleID);
                SGDebug.print_d("roleName=" + roleName);
                SGDebug.print_d("roleLevel=" + roleLevel);
                SGDebug.print_d("roleCTime=" + roleCTime);
                SGDebug.print_d("serverID=" + serverID);
                SGDebug.print_d("serverName=" + serverName);

                // Failures are only logged; nothing is reported back to the caller.
                try {
                    UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
                } catch (AliNotInitException e) {
                    SGDebug.print_w("" + e);
                    e.printStackTrace();
                } catch (AliLackActivityException e) {
                    SGDebug.print_w("" + e);
                    e.printStackTrace();
                }
            }
        }
    }

    public void exit(final Activity pActivity, Map<String, String> customParams, IExitListener pExitListener) {
        SGDebug.d(this, "exit");
        // A null listener keeps the previous one, while customParams is always replaced, even with
        // null.
        if (null != pExitListener) {
            mExitListener = pExitListener;
        }
        this.exitCustomParams = customParams;
        // 调用退出SDK
        try {
            // The exit uses the stored mActivity, not pActivity. Confirm and cancel come back as
            // receiver events.
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置游戏横竖屏
     * @return UCOrientation.PORTRAIT(竖屏)、UCOrientation.LANDSCAPE(横屏)
     */
    private UCOrientation getOrientation() {
        // Portrait unless SGProxy reports landscape.
        UCOrientation orientation = UCOrientation.PORTRAIT;
        if (SGProxy.getInstance().isLandscape()) {
            orientation = UCOrientation.LANDSCAPE;
        }
        return orientation;
    }

    /**
     * 获取拉起对应功能的uri
     */
    private String getPullupInfo(Intent intent) {
        // Null for a null intent. Otherwise the intent's data URI, and when that is empty, the
        // "data" string extra.
        String pullupInfo = null;
        if (intent == null) {
            return pullupInfo;
        }
        pullupInfo = intent.getDataString();
        if (TextUtils.isEmpty(pullupInfo)) {
            pullupInfo = intent.getStringExtra("data");
        }
        return pullupInfo;
    }

    @Override
    public void onStart() {
        // Like the other lifecycle hooks, this calls super first, and for a duplicate launch it
        // only logs.
        super.onStart();
        if (mRepeatCreate) {
            SGDebug.d(this, "onStart is repeat activity!");
        } else {
            SGDebug.d(this, "onStart");
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mRepeatCreate) {
            SGDebug.d(this, "onRestart is repeat activity!");
        } else {
            SGDebug.d(this, "onRestart");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRepeatCreate) {
            SGDebug.d(this, "onStop is repeat activity!");
        } else {
            SGDebug.d(this, "onStop");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mRepeatCreate) {
            SGDebug.d(this, "onNewIntent is repeat activity!");
        } else {
            SGDebug.d(this, "onNewIntent");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRepeatCreate) {
            SGDebug.d(this, "onResume is repeat activity!");
        } else {
            SGDebug.d(this, "onResume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRepeatCreate) {
            SGDebug.d(this, "AppActivity:onPause is repeat activity!");
        } else {
            SGDebug.d(this, "onPause");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the return from the settings screen (request code 0) rechecks the network and
        // initialises UC again.
        if (mRepeatCreate) {
            SGDebug.d(this, "onActivityResult is repeat activity!");
        } else {
            if (0 == requestCode) {
                ucNetworkAndInitUCGameSDK();
            }
            SGDebug.d(this, "onActivityResult");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRepeatCreate) {
            SGDebug.d(this,"onDestroy is repeat activity!");
            mRepeatCreate = false;
        } else {
            SGDebug.d(this,"onDestroy");
            // Only the first instance registered the receiver, so only it unregisters. The receiver
            // is kept, so that a later init of the shared instance registers it again.
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        }
    }

    /**
     * Each handler is chosen by the event number in its Subscribe annotation. All of them run
     * against this shared instance's current fields.
     */
    SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            SGDebug.d(this, "初始化成功!");
        }
        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            SGDebug.d(this, "初始化失败!");
            ucNetworkAndInitUCGameSDK();
        }
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            SGDebug.d("sid == " + sid);
            // The sid is bound on the server with the params from the latest login call, and the
            // outcome goes to SGProxy.
            loginBoundRequest(loginCustomParams, sid);
        }
        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
            SGProxy.getInstance().notifyLoginFail(202, msg, loginCustomParams);
        }
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo info) {
            if (null != info) {
                SGDebug.i("onCreateOrderSucc--->" + info.getOrderAmount() + "," + info.getOrderId() + ","
                        + info.getPayWay());
            }
            // Set even when info is null, so the next pay-screen close runs a server check.
            isCreateOrderSucc = true;
        }
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo info) {
            SGDebug.d(this, "支付界面退出!");
            // Closing the pay screen after UC reported a created order is not taken as the result.
            // Instead the order is checked with the server and mPaySuperCallBack reports the
            // outcome. If no order was created, the close counts as a cancel, reported as 303 with
            // status "3".
            if (isCreateOrderSucc) {
                isCreateOrderSucc = false;
                if (null != info) {
                    SGDebug.i("onPayUserExit--->" + info.getOrderAmount() + "," + info.getOrderId() + ","
                            + info.getPayWay());
                }
                // 检查订单
                PayCheckMgr payCheckMgr = new PayCheckMgr(mActivity, mPayParams, mPaySuperCallBack);
                // The order is checked with the server up to 4 times before mPaySuperCallBack
                // gives the result.
                payCheckMgr.setMaxCheckCount(4);
                payCheckMgr.check();
            } else {
                // The cancel uses the fields stored by the last pay, and status "3" is reported on
                // that pay's event map.
                mPayCallBack.onFail(303, ResultCode.getMessage(303), mPayParams);
                mOrderEventMrg.sendPayEvent(payEventUrl, mPayEventParamsMap,
                        "3", null);
            }
        }
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            // Logout success and failure map to notifyLogout(true) and notifyLogout(false).
            SGProxy.getInstance().notifyLogout(true);
        }
        @Subscribe(event = 14)
        private void onLogoutFailed() {
            SGProxy.getInstance().notifyLogout(false);
        }
        @Subscribe(event = 15)
        private void onExit(String result) {
            if (null != mExitListener) {
                Map<String, String> exitMap;
                // The caller's exit map is reused and changed in place. For example {"a":"1"}
                // becomes {"a":"1","isExit":"true"}, and a null map is replaced by a new map
                // holding only "isExit".
                if (exitCustomParams != null) {
                    exitMap = exitCustomParams;
                } else {
                    exitMap = new HashMap<String, String>();
                }
                exitMap.put("isExit", "true");
                mExitListener.onExit(exitMap);
            }
        }
        @Subscribe(event = 16)
        private void onExitCanceled(String result) {}
    };

    /**
     * Only onServerCheckFinish acts. A confirmed order reports 301 with status "1", and any other
     * outcome reports 302 with status "3". Each callback is skipped when no pay has been stored.
     */
    private IPaySuperCallBack mPaySuperCallBack = new IPaySuperCallBack() {
        @Override
        public void onSuccess(int resultCode, String sucessInfo, PayParams pPayParams) { }

        @Override
        public void onFail(int errorCode, String failInfo, PayParams pPayParams) { }

        @Override
        public void onServerCheckFinish(boolean isSucc, int code, String msg,
                                        OrderInfos pOrderInfos) {
            SGDebug.d("onServerCheckFinish>>>" + isSucc + "||" + code + "||" + msg);
            if (isSucc) {
                if (null != mPayCallBack) {
                    mPayCallBack.onSuccess(301,
                            "支付成功", mPayParams);
                }
                mOrderEventMrg.sendPayEvent(payEventUrl, mPayEventParamsMap,
                        "1", null);
            } else {
                if (null != mPayCallBack) {
                    mPayCallBack.onFail(302,
                            "支付取消或失败", mPayParams);
                }
                mOrderEventMrg.sendPayEvent(payEventUrl, mPayEventParamsMap,
                        "3", null);
            }
        }
    };
}
