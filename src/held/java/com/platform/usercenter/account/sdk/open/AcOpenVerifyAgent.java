/*
 * Starts an account verification flow for the open SDK and reports its outcome to the caller's
 * callback. A request whose operate type is not "VERIFY_TYPE" is answered at once with an error.
 * Otherwise the stored ssoid and device id, the configured brand and the resolved region are
 * combined with the caller's parameters, and the work is handed to VerifyAgent together with a
 * main-looper handler. That handler turns the JSON result in the returned message into an
 * AcVerifyResultData and passes it to the same callback. One shared instance is reached through
 * getInstance.
 */
package com.platform.usercenter.account.sdk.open;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.sdk.open.constants.AcOpenResponseEnum;
import com.platform.usercenter.account.sdk.open.data.VerifySdkBean;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewHelper;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.sdk.verifysystembasic.AcIVerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.callback.VerifySysCallBack;
import com.platform.usercenter.sdk.verifysystembasic.data.AcVerifyResultData;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyParam;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler;

@Keep
public class AcOpenVerifyAgent implements AcIVerifyAgent {
    private static final String TAG = AcOpenVerifyAgent.class.getSimpleName();
    /**
     * Bundle key under which the handler's message carries the verification result as a JSON
     * string.
     */
    private static final String KEY_VERIFY_RESULT =
            "KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT";

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialisation keeps that creation single-threaded.
     */
    private static class SingletonHolder {
        private static final AcOpenVerifyAgent INSTANCE = new AcOpenVerifyAgent();
    }

    /**
     * Private so getInstance is the only way to obtain the agent.
     */
    private AcOpenVerifyAgent() {
    }

    public static AcOpenVerifyAgent getInstance() {
        return AcOpenVerifyAgent.SingletonHolder.INSTANCE;

    }

    @Override
    public int getVersionCode() {
        return 200308;
    }

    @Override
    public String getVersionName() {
        return "2.3.8";
    }

    @Override
    public void startVerifyForResult(@NonNull Activity activity, @NonNull VerifyParam verifyParam, @NonNull VerifySysCallBack verifySysCallBack) {
        // Only the exact "VERIFY_TYPE" string proceeds, and a null type also fails this test. The
        // error result carries the caller's businessId and is delivered synchronously, and no
        // verification is started.
        if (!"VERIFY_TYPE".equals(verifyParam.getOperateType())) {
            AcLogUtil.d(TAG,AcOpenResponseEnum.VERIFY_OPERATE_TYPE_ERROR.getRemark());
            AcVerifyResultData verifyResultData = new AcVerifyResultData();
            verifyResultData.setCode(AcOpenResponseEnum.VERIFY_OPERATE_TYPE_ERROR.getCode());
            verifyResultData.setMsg(AcOpenResponseEnum.VERIFY_OPERATE_TYPE_ERROR.getRemark());
            verifyResultData.setBusinessId(verifyParam.getBusinessId());
            verifySysCallBack.callBack(verifyResultData);
            return;
        }
        String deviceId;
        String ssoId;

        // The same ssoid and device id go into the business config, and the device id also goes
        // into the extra params below.
        AcOpenAccountToken acOpenAccountToken = AcOpenStorageHelper.getInstance(activity).getAcOpenAccountToken();
        ssoId = acOpenAccountToken.getSsoid();
        deviceId = acOpenAccountToken.getDeviceId();

        AcOpenAccountConfig accountConfig = AcOpenAccountManager.getInstance().getConfig();
        String realRegion = AcOpenAppUtil.getRealRegion(activity);
        // The export flag is derived from the resolved region rather than read from the account
        // config.
        boolean realIsExp = AcOpenAppUtil.getRealIsExp(realRegion);
        // Caller values pass straight through, with mk and ms renamed to bizk and bizs, and isOpen
        // is always true on this path.
        VerifyBusinessParamConfig paramConfig = new VerifyBusinessParamConfig.Builder()
                .addUserToken(verifyParam.getUserToken())
                .ssoId(ssoId)
                .appId(verifyParam.getAppId())
                .bizk(verifyParam.getMk())
                .bizs(verifyParam.getMs())
                .isOpen(true)
                .curBrand(accountConfig.getBrand())
                .curRegion(realRegion)
                .isExp(realIsExp)
                .businessId(verifyParam.getBusinessId())
                .deviceId(deviceId)
                .operateType(verifyParam.getOperateType())
                .create();

        // The handler is built before the flow starts so that it already exists when VerifyAgent
        // delivers the outcome to it.
        Handler handler = buildHandler(activity, verifyParam, verifySysCallBack);
        VerifyBusinessExtraParams params = new VerifyBusinessExtraParams();
        params.deviceId = deviceId;

        // Init runs on every call, before the web view preload and the start call.
        VerifyAgent.init(activity, true);

        // webview 预加载
        AcOpenWebViewHelper.getInstance(activity);

        VerifyAgent.startVerifyForResult(activity, paramConfig, handler, false, params);
    }

    /**
     * Every message ends in exactly one callback: empty-result error, conversion error, or a
     * mapped cancel, success or failure code.
     */
    private Handler buildHandler(Activity activity, VerifyParam verifyParam, VerifySysCallBack verifySysCallBack){
        WeakHandler weakHandler = new WeakHandler(Looper.getMainLooper(), (Message msg) -> {
                AcVerifyResultData verifyResultData = new AcVerifyResultData();
                Bundle bundle = msg.getData();
                String verifyResult = bundle.getString(KEY_VERIFY_RESULT);
                // A missing or empty result has no payload to copy from, so the businessId from
                // the original request is used.
                if (TextUtils.isEmpty(verifyResult)) {
                    verifyResultData.setCode(AcOpenResponseEnum.VERIFY_RESULT_EMPTY.getCode());
                    verifyResultData.setMsg(AcOpenResponseEnum.VERIFY_RESULT_EMPTY.getRemark());
                    verifyResultData.setBusinessId(verifyParam.getBusinessId());
                    verifySysCallBack.callBack(verifyResultData);
                    return true;
                }
                // A null from parsing means the JSON did not convert to VerifyInfo, and it is
                // reported as a conversion error.
                VerifySdkBean.VerifyInfo verifyInfo = AcJsonUtils.stringToClass(verifyResult, VerifySdkBean.VerifyInfo.class);
                if (verifyInfo == null) {
                    verifyResultData.setCode(AcOpenResponseEnum.VERIFY_RESULT_CONVERSION_ERROR.getCode());
                    verifyResultData.setMsg(AcOpenResponseEnum.VERIFY_RESULT_CONVERSION_ERROR.getRemark());
                    verifyResultData.setBusinessId(verifyParam.getBusinessId());
                    verifySysCallBack.callBack(verifyResultData);
                    return true;
                }
                // Codes are matched case-insensitively against the cancel and success remarks.
                // Anything else, including a null code, becomes the failed code.
                if (ResponseEnum.VERIFY_RESULT_CODE_CANCEL.getRemark().equalsIgnoreCase(verifyInfo.getCode())) {
                    verifyResultData.setCode(ResponseEnum.VERIFY_RESULT_CODE_CANCEL.getCode());
                } else if (AcOpenResponseEnum.VERIFY_RESULT_SUCCESS.getRemark().equalsIgnoreCase(verifyInfo.getCode())) {
                    verifyResultData.setCode(AcOpenResponseEnum.VERIFY_RESULT_SUCCESS.getCode());
                } else {
                    verifyResultData.setCode(ResponseEnum.VERIFY_RESULT_CODE_FAILED.getCode());
                }
                verifyResultData.setMsg(verifyInfo.getMsg());
                verifyResultData.setTicket(verifyInfo.getTicket());
                // Unlike the error branches, businessId here comes from the parsed response, not
                // from the request.
                verifyResultData.setBusinessId(verifyInfo.getBusinessId());
                verifyResultData.setRequestCode(verifyInfo.getRequestCode());

                verifySysCallBack.callBack(verifyResultData);
                // Returning true marks the message as handled after the callback has run.
                return true;
        });
      return weakHandler.getHandler();
    }
}
