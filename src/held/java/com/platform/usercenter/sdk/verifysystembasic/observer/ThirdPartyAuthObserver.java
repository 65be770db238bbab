/*
 * Bridges a third-party login to a web JS API callback. When onCreate is delivered, it looks up a
 * login provider through the router. launch then starts a login of a given type and observes the
 * result on the activity. The thirdLogin observer turns each status into a JS API response:
 * success with a full authorized bean gives token, type label, id and code 0; error gives failure
 * code 6002; cancellation gives success with code 6001. The callback and the type label are shared
 * fields read when results arrive.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.usercenter.account.third.ThirdType;
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider;
import com.platform.usercenter.account.third.data.AuthorizedBean;
import com.platform.usercenter.account.third.data.ThirdPartyBean;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyAuthObserver implements DefaultLifecycleObserver {

    private final String TAG = "ThirdPartyAuthObserver";
    /**
     * Type label echoed back as thirdPartyType in the success JSON. launch overwrites it, so
     * results report the label of the most recent launch.
     */
    private String AUTHORIZE_CURRENT = AuthorizeConstants.AUTHORIZE_GG;

    private FragmentActivity mTargetFragment;

    private IThirdPartyLoginProvider mThirdPartyLoginProvider;

    private IJsApiCallback mCallback;

    /**
     * The activity is both the login host and the lifecycle owner that the result observation is
     * bound to.
     */
    public ThirdPartyAuthObserver(FragmentActivity fragment) {
        mTargetFragment = fragment;
    }

    public void launch(ThirdType type, String authorize_current) throws
            IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        // If onCreate has not run or the provider lookup failed, launch does nothing and no
        // response ever reaches the callback, so launch must follow onCreate.
        if (mThirdPartyLoginProvider != null){
            // Updated only when the provider exists, so a skipped launch leaves the earlier label
            // in place.
            AUTHORIZE_CURRENT = authorize_current;
            // Each call attaches the same thirdLogin observer to the result stream returned for
            // that login.
            mThirdPartyLoginProvider.login(mTargetFragment, type)
                    .observe(mTargetFragment, thirdLogin);
        }
    }

    @Override
    public void onCreate(@NonNull @NotNull LifecycleOwner owner) {
        try {
            // Any exception from the lookup is caught and dropped, leaving the provider null so
            // later launch calls do nothing.
            mThirdPartyLoginProvider = ARouter.getInstance().navigation(IThirdPartyLoginProvider.class);
        } catch (Exception e) {
        }
    }

    /**
     * Statuses that are not success, error or canceled, such as an in-progress state, produce no
     * response.
     */
    private Observer<Resource<ThirdPartyBean>> thirdLogin = new Observer<Resource<ThirdPartyBean>>() {
        @Override
        public void onChanged(Resource<ThirdPartyBean> thirdPartyBeanResource) {
            if (Resource.isSuccessed(thirdPartyBeanResource.status)) {
                ThirdPartyBean thirdPartyBean = thirdPartyBeanResource.data;
                // Both null checks report a bare failure and log which level of the result was
                // missing.
                if (thirdPartyBean == null) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, "data is null");
                    return;
                }
                AuthorizedBean data = thirdPartyBean.getAuthorizedBean();
                if (data == null) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, "authorizedBean is null");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("thirdPartyToken", data.getAccessToken());
                    jsonObject.put("thirdPartyType", AUTHORIZE_CURRENT);
                    jsonObject.put("thirdPartyId", data.getId());
                    // Code 0 marks a completed login. Cancellation uses the same key with 6001 and
                    // also goes through invokeSuccess, so the web side tells the two apart by
                    // code.
                    jsonObject.put("code", 0);
                    JsApiResponse.invokeSuccess(mCallback, jsonObject);
                } catch (JSONException e) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, e);
                }
            } else if (Resource.isError(thirdPartyBeanResource.status)) {
                // Reports a fixed code 6002 and message; nothing from the resource itself is
                // passed on.
                JsApiResponse.invokeFailed(mCallback, 6002, "error");
            } else if (Resource.isCanceled(thirdPartyBeanResource.status)) {
                // Cancellation is delivered as a success carrying code 6001, not as a failure.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", 6001);
                    JsApiResponse.invokeSuccess(mCallback, jsonObject);
                } catch (JSONException e) {
                    JsApiResponse.invokeFailed(mCallback);
                    UCLogUtil.e(TAG, e);
                }
            }
        }
    };

    /**
     * Must be set before results arrive, because onChanged reads mCallback at delivery time.
     */
    public void setmCallback(IJsApiCallback callback) {
        mCallback = callback;
    }

}
