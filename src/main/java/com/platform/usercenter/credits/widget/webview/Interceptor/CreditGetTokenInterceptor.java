/*
 * Answers the JS bridge's token request with account data. getUserEntity returns an empty LiveData
 * at once. AccountHelper then delivers the account asynchronously, a worker thread builds the
 * JSON, and postValue publishes it, so observers see exactly one value later.
 */
package com.platform.usercenter.credits.widget.webview.Interceptor;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsbridge.interceptor.impl.GetTokenInterceptor;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取账号信息拦截器
 */
public class CreditGetTokenInterceptor extends GetTokenInterceptor {

    @Override
    @SuppressLint("RestrictedApi")
    public LiveData<CommonResponse<JSONObject>> getUserEntity(Context context) {
        final MutableLiveData<CommonResponse<JSONObject>> result = new MutableLiveData<>();
        AccountHelper.getAccountEntity(context, accountEntity -> BackgroundExecutor.runOnWorkThread(() -> {
            // A null account still yields a success response, with every field an empty string.
            String ssoid = accountEntity == null ? "" : accountEntity.ssoid;
            String authToken = accountEntity == null ? "" : accountEntity.authToken;
            String name = accountEntity == null ? "" : accountEntity.accountName;
            String country = accountEntity == null ? "" : accountEntity.accountCountry;
            CommonResponse<JSONObject> response;
            try {
                JSONObject responseJson = new JSONObject();
                responseJson.put("ssoid", ssoid);
                responseJson.put("authToken", authToken);
                // authToken字段和secondaryToken字段值相同
                responseJson.put("secondaryToken", authToken);
                responseJson.put("accountName", name);
                responseJson.put("country", country);
                response = CommonResponse.successCreate(responseJson);
            } catch (JSONException e) {
                McLogUtil.e("UcCreditSdk", e);
                response = CommonResponse.fail(e.getMessage());
            }
            // postValue is required because this runs on a worker thread, and setValue may only be
            // called on the main thread.
            result.postValue(response);
        }));
        return result;
    }

}
