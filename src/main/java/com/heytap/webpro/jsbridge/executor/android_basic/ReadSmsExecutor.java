/*
 * Lets a web page wait for an SMS verification code. handleJsApi registers a listener with the
 * activity's SmsCodeHelper, keyed by the fragment's hash code, and the listener answers the
 * callback with the code or a failure and then unregisters itself. A lifecycle observer added to
 * the activity destroys the helper's receiver when the activity is destroyed.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.DomainScoreEntity;
import com.heytap.webpro.score.SecurityExecutor;
import com.heytap.webpro.utils.BaseLifecycleObserver;
import com.heytap.webpro.utils.SmsCodeHelper;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
@JsApi(method = "onStartSmsCode", product = "vip")
@SecurityExecutor(score = 80, permissionType = DomainScoreEntity.PERMISSION_DATA)
public final class ReadSmsExecutor extends BaseJsApiExecutor {

    private static class SmsHelperLifecycleObserver extends BaseLifecycleObserver {

        private static final String TAG = "SmsHelperLifecycleObserver";

        private SmsCodeHelper smsCodeHelper;

        public SmsHelperLifecycleObserver(SmsCodeHelper smsCodeHelper) {
            this.smsCodeHelper = smsCodeHelper;
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            Logger.d(TAG, "onDestroy smsCodeHelper is %s", smsCodeHelper);
            // Clearing the field after the first destroy makes any later onDestroy call do
            // nothing.
            if (smsCodeHelper != null) {
                smsCodeHelper.destroyReceiver();
                smsCodeHelper = null;
            }
        }
    }

    @Override
    protected void handleJsApi(IJsApiFragment from, JsApiObject obj, IJsApiCallback callback) throws Throwable {
        if (from == null) {
            invokeFailed(callback);
            return;
        }
        //获取短信验证码的位数 默认是6位
        int codeLength = obj.getInt("codeLength", 6);
        // The fragment's hash code identifies this request. Unregistering it first drops any
        // listener left from an earlier call by the same fragment, so only the newest callback is
        // answered.
        int accessId = from.hashCode();
        SmsCodeHelper smsCodeHelper = SmsCodeHelper.get(from.getActivity());
        smsCodeHelper.unRegisterSms(accessId);
        smsCodeHelper.registerSms(accessId, codeLength, (code, message) -> {
            // A reply counts only if it carries a non-empty message and its code equals this
            // request's id. Any other reply sends the page a failure and removes the listener.
            if (!TextUtils.isEmpty(message) && accessId == code) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("smsCode", message);
                    invokeSuccess(callback, jsonObject);
                } catch (JSONException e) {
                    Logger.e(ReadSmsExecutor.class.getSimpleName(), e);
                    invokeFailed(callback);
                } finally {
                    smsCodeHelper.unRegisterSms(accessId);
                }
            } else {
                invokeFailed(callback);
                smsCodeHelper.unRegisterSms(accessId);
            }
        });
        from.getActivity().getLifecycle().addObserver(new SmsHelperLifecycleObserver(smsCodeHelper));
    }
}
