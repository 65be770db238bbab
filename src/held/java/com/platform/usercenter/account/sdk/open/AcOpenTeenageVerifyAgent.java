/*
 * Teenage-verification agent for the open-source build. It never verifies anything: each request
 * is answered at once with a not-supported response. It reports the same version pair as
 * AcOpenAccountManager.
 */
package com.platform.usercenter.account.sdk.open;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.sdk.teenageauth.AcITeenageVerifyAgent;
import com.platform.usercenter.sdk.teenageauth.AcTeenagerVerifyResult;

@Keep
public class AcOpenTeenageVerifyAgent implements AcITeenageVerifyAgent {

    private static final String TAG = "AcOpenTeenageVerifyAgent";

    @Override
    public void startTeenageVerifyForResult(Context context, String pkgName, String secondToken,
                                            @NonNull AcCallback<AcApiResponse<AcTeenagerVerifyResult>> callback) {
        // The callback is invoked before the error is logged, on the caller's thread, with
        // TEENATE_APP_VERSION_NOT_SUPPORT and a null result.
        callback.call(new AcApiResponse<>(ResponseEnum.TEENATE_APP_VERSION_NOT_SUPPORT.getCode(), ResponseEnum.TEENATE_APP_VERSION_NOT_SUPPORT.getRemark(), null));
        AcLogUtil.e(TAG, "open sdk not supprot teenage verify");
    }

    @Override
    public String getVersionName() {
        // Keep in step with AcOpenAccountManager.getVersionName and getVersionCode, which return
        // the same values.
        return "2.3.8";
    }

    @Override
    public int getVersionCode() {
        return 200308;
    }
}
