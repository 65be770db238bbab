/*
 * Permission interceptor that asks the web fragment for permissions and relays the outcome through
 * a new single-value LiveData for each request. Before requesting, it removes every observer the
 * activity holds on the fragment's mLiveDataPermissions, so observers left by earlier calls stop
 * receiving updates from it. For a fragment that is not a WebProFragment, the returned LiveData
 * never receives a value.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.interceptors;

import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsbridge.interceptor.impl.PermissionInterceptor;
import com.heytap.webpro.utils.SingleLiveData;

import org.json.JSONObject;

public class VerifyPermissionInterceptor extends PermissionInterceptor {
    @Override
    public LiveData<CommonResponse<JSONObject>> requestPermission(IJsApiFragment fragment, String[] permissions, JSONObject params) {
        SingleLiveData<CommonResponse<JSONObject>> permissionCheckResult = new SingleLiveData<>();
        if (fragment instanceof WebProFragment) {
            ((WebProFragment) fragment).mLiveDataPermissions.removeObservers(fragment.getActivity());
            fragment.requestPermission(permissions).observe(fragment.getActivity(), permissionCheckResult::setValue);
        }
        return permissionCheckResult;
    }
}
