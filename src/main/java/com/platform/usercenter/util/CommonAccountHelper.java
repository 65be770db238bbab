/*
 * Puts an account-permission check in front of LocalUser, so callers get login state, ssoid, token
 * and account entity without touching the account SDK directly. Each read first asks
 * SensitivePermissionManager for the account permission; when it is missing, the read answers with
 * a fixed empty value (null, empty string or false) without calling LocalUser. Asynchronous reads
 * run on BackgroundExecutor and report through CommonCallback, and the LiveData variants feed
 * those callbacks into a MutableLiveData. Login flows from reqLogin to innerReqSignInAccount to
 * LocalUser.login, and reqLoginNotify adds an event-bus broadcast on success.
 */
package com.platform.usercenter.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oplus.member.user.LocalUser;
import com.torlevex.usercenter.api.core.CommonCallback;
import com.torlevex.usercenter.api.core.LoginCallback;
import com.torlevex.usercenter.api.entity.PublicAccountEntity;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.liveeventbus.LiveEventBus;
import com.platform.usercenter.mcnetwork.safe.permission.PermissionResponse;
import com.platform.usercenter.mcnetwork.safe.permission.SensitivePermissionManager;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.env.EnvConstantManager;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 常量Account工具类
 */
public class CommonAccountHelper {

    /**
     * Set only after initAccount returns; if initAccount throws, the flag stays false and the next
     * call runs initialization again.
     */
    private static boolean isInit;

    public static LiveData<String> getSsoid() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // postValue is used because the callback may fire on a worker thread, as in getSsoid's
        // runOnWorkThread path; the returned LiveData holds no value until that callback arrives.
        getSsoid(liveData::postValue);
        return liveData;
    }

    public static LiveData<String> getToken(Context context) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        getToken(context, liveData::postValue);
        return liveData;
    }

    public static LiveData<Boolean> isLogin() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        isLogin(liveData::postValue);
        return liveData;
    }

    private CommonAccountHelper() {
    }

    /**
     * The caller's callback runs before the event is posted, and the event is posted only on
     * success; a failed login broadcasts nothing.
     */
    public static void reqLoginNotify(Context context, LoginCallback callback) {
        reqLogin(context, (isSuccess, token) -> {
            if (callback != null) {
                callback.onResponse(isSuccess, token);
            }
            if (isSuccess) {
                LiveEventBus.get("usercenter_account_login_event", Boolean.class).post(true);
            }
        });
    }

    public static void reqLoginNotify(Context context) {
        reqLoginNotify(context, null);
    }

    /**
     * Without permission, the callback runs synchronously on the calling thread with null;
     * otherwise the ssoid is read on a worker thread.
     */
    public static void getSsoid(CommonCallback<String> callback) {
        //没有账号权限时直接返回空
        if (noAccountPermission()) {
            callback.onResponse(null);
            return;
        }
        BackgroundExecutor.runOnWorkThread(() -> callback.onResponse(LocalUser.get().getSsoid()));
    }

    /**
     * 获取token
     */
    public static void getToken(Context context, CommonCallback<String> callback) {
        //没有账号权限时直接返回空串
        if (noAccountPermission()) {
            callback.onResponse("");
            return;
        }
        // The token from LocalUser's async lookup is handed straight to the callback, with no
        // extra thread switch here.
        LocalUser.get().getTokenAsync(context, callback::onResponse);
    }

    public static void isLogin(CommonCallback<Boolean> callback) {
        //没有账号权限时视为未登录
        if (noAccountPermission()) {
            callback.onResponse(false);
            return;
        }
        // Follows the same shape as getSsoid: false synchronously without permission, otherwise
        // isLogin is evaluated on a worker thread.
        BackgroundExecutor.runOnWorkThread(() -> callback.onResponse(LocalUser.get().isLogin()));
    }

    /**
     * 账号相关权限问题
     */
    private static boolean noAccountPermission() {
        // This is the shared gate for all reads and for reqLogin; it checks against the
        // application context, so no caller context is needed.
        return !SensitivePermissionManager.getImpl().hasPermission(McBaseApp.getContext(), "account_permission");
    }

    /**
     * The result is null when permission is missing, when LocalUser is not in login status, or
     * when the login step fails. Only a successful login leads to the account-info request.
     */
    public static void getAccountEntityAsync(CommonCallback<PublicAccountEntity> callback) {
        if (noAccountPermission()) {
            callback.onResponse(null);
        } else {
            BackgroundExecutor.runOnWorkHandler(() -> {
                if (LocalUser.get().isLoginStatus()) {
                    // Even with login status set, the login flow runs first, and its success gates
                    // the account-info request.
                    reqLogin(McBaseApp.getContext(), (isSuccess, token) -> {
                        if (isSuccess) {
                            LocalUser.get().getAccountInfo(new Function1<AcApiResponse<AcAccountInfo>, Unit>() {
                                @Override
                                public Unit invoke(AcApiResponse<AcAccountInfo> acAccountInfoAcApiResponse) {
                                    if (callback != null) {
                                        // getData may be null; parseSignInAccount2Entity then
                                        // returns the logged-out form of the entity.
                                        callback.onResponse(parseSignInAccount2Entity(acAccountInfoAcApiResponse.getData()));
                                    }
                                    return null;
                                }
                            });
                        } else {
                            callback.onResponse(null);
                        }
                    });
                    return;
                }
                callback.onResponse(null);
            });
        }
    }

    /**
     * 尝试初始化SDK
     */
    public static void initAccountSdk() {
        realInitAccountSdk();
    }

    public static void reqLogin(Context context, LoginCallback callback) {
        // Permission is requested only when the context is a FragmentActivity. A plain Context
        // without permission goes to the else branch and logs in directly.
        if (noAccountPermission() && context instanceof FragmentActivity) {
            SensitivePermissionManager.getImpl().requestPermission((FragmentActivity) context, "account_permission").observe((FragmentActivity) context, new Observer<PermissionResponse>() {
                @Override
                public void onChanged(PermissionResponse permissionResponse) {
                    // A denied permission ends here without invoking the callback.
                    if (permissionResponse.isSuccess()) {
                        innerReqSignInAccount(context, callback);
                    }
                }
            });
        } else {
            innerReqSignInAccount(context, callback);
        }
    }

    /**
     * 发起账号登录，结果在主线程回调
     */
    private static void innerReqSignInAccount(Context context, LoginCallback callback) {
        LocalUser.get().login(context, "", "", new Function1<AcApiResponse<AcAccountToken>, Unit>() {
            @Override
            public Unit invoke(AcApiResponse<AcAccountToken> acAccountTokenAcApiResponse) {
                if (callback != null) {
                    // The UI-thread hop happens only when a callback exists, and the response is
                    // unwrapped inside the posted task.
                    BackgroundExecutor.runOnUiThread(() -> {
                        AcAccountToken token = acAccountTokenAcApiResponse.getData();
                        // A response without token data still reaches the callback, with an empty
                        // access token and the response's own success flag.
                        String accessToken = token == null ? "" : token.getAccessToken();
                        callback.onResponse(acAccountTokenAcApiResponse.isSuccess(), accessToken);
                    });
                }
                return null;
            }
        });
    }

    public static void startAccountCenter(Context context) {
        // A null context is ignored and no account center is opened.
        if (context == null) {
            return;
        }
        LocalUser.get().startAccountCenter(context);
    }

    /**
     * 同步获取实体类
     */
    public static PublicAccountEntity syncGetAccountEntity() {
        if (noAccountPermission()) {
            return null;
        } else {
            // Unlike getAccountEntityAsync, no login flow or account-info request is made;
            // getUser's result goes straight into parseSignInAccount2Entity.
            return parseSignInAccount2Entity(LocalUser.get().getUser());
        }
    }

    public static String syncGetToken(Context context) {
        if (noAccountPermission()) {
            // An empty string, not null, signals missing permission, matching the answer from
            // getToken.
            return "";
        } else {
            return LocalUser.get().getToken(context);
        }
    }

    public static boolean syncIsLogin() {
        if (noAccountPermission()) {
            return false;
        } else {
            return LocalUser.get().isLogin();
        }
    }


    public static PublicAccountEntity parseSignInAccount2Entity(AcAccountInfo acAccountInfo) {
        // Token and device id are read before the branch because both return paths include them.
        boolean isLogin = LocalUser.get().isLogin();
        String token = LocalUser.get().getToken(McBaseApp.getContext());
        String deviceId = LocalUser.get().getDeviceId();
        // The full entity is built only when LocalUser reports logged in and account info is
        // present. For example, a logged-in user with null info still gets the logged-out form
        // carrying token and device id.
        if (isLogin && acAccountInfo != null) {
            PublicAccountEntity entity = new PublicAccountEntity(acAccountInfo.getAccountName(),
                    token, LocalUser.get().getSsoid(), deviceId, acAccountInfo.getAvatarUrl(),
                    acAccountInfo.getCountry(), acAccountInfo.getStatus(), acAccountInfo.getUserName(),
                    acAccountInfo.getClassifyByAge());
            // The login flag is set after construction because the nine-argument call passes no
            // login flag.
            entity.isLogin = true;
            return entity;
        } else {
            return new PublicAccountEntity(false, token, deviceId);
        }
    }


    public static void realInitAccountSdk() {
        // Later calls, including those through initAccountSdk, return here once initialization has
        // succeeded.
        if (isInit) {
            return;
        }
        LocalUser.get().initAccount(EnvConstantManager.getInstance().ENV());
        isInit = true;
    }

}
