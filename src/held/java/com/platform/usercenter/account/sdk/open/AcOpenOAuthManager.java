/*
 * OAuth agent for the open-source build. It performs no authorization and answers every request
 * straight away with the OAUTH_VERSION_NOT_SUPPORT code and remark.
 */
package com.platform.usercenter.account.sdk.open;

import android.content.Context;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.api.AcOauthCallback;
import com.platform.usercenter.account.ams.api.IAcOAuthAgent;
import com.platform.usercenter.account.ams.bean.AcOauthApiResponse;
import com.platform.usercenter.account.ams.bean.AcOauthRequest;
import com.platform.usercenter.account.ams.bean.AcOauthResult;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.common.util.AcLogUtil;

@Keep
public class AcOpenOAuthManager implements IAcOAuthAgent {
    private static final String TAG = "AcOpenOAuthManager";

    @Override
    public void auth(Context context, AcOauthRequest request, AcOauthCallback<AcOauthApiResponse<AcOauthResult>> callback) {
        // 开源版本不支持
        AcLogUtil.e(TAG, "version not support!");
        // The callback runs synchronously on the caller's thread; a null callback throws.
        callback.call(new AcOauthApiResponse<>(ResponseEnum.OAUTH_VERSION_NOT_SUPPORT.getCode(), ResponseEnum.OAUTH_VERSION_NOT_SUPPORT.getRemark(), null));
    }
}
