/*
 * Supplies the credit code with the signed-in account's details, token and login state, and asks
 * the user to sign in. Entity lookups and sign-in requests first check isExternal: if it holds,
 * the call goes to UcCreditDispatcherManager; otherwise the inner methods read LocalUser.get()
 * directly and fill an AccountCallBack result. On the local path a null result means no one is
 * logged in. Token and login checks always read LocalUser, whatever the device type.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oplus.member.user.LocalUser;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.credits.AccountCallBack;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;
import com.platform.usercenter.util.CommonAccountHelper;

public class AccountHelper {

    /**
     * Only the entity's source differs between the branches; the same callback object is handed to
     * whichever path runs.
     */
    public static void getAccountEntity(Context context,
                                               AccountCallBack<AccountCallBack.AccountEntity> callBack) {
        if (isExternal(context)) {
            UcCreditDispatcherManager.getInstance().getAccountEntity(context, callBack);
        } else {
            getAccountEntityInner(context, callBack);
        }
    }

    private static void getAccountEntityInner(Context context,
                                              AccountCallBack<AccountCallBack.AccountEntity> callBack) {
        // A null callback ends the call with only a warning, so no account data is read.
        if (callBack == null) {
            McLogUtil.w("UcCreditSdk", "getAccountEntity callBack is null");
            return;
        }
        LocalUser localUser = LocalUser.get();
        // When signed out, the callback gets null rather than an empty entity, so callers must
        // treat null as "not logged in".
        if (!localUser.isLogin()) {
            callBack.callBack(null);
            McLogUtil.w("UcCreditSdk", "getAccountEntity entitySrc is null");
            return;
        }
        AccountCallBack.AccountEntity entityDst = new AccountCallBack.AccountEntity();
        AcAccountInfo signInAccount = localUser.account;
        // ssoid and accountName stay unset if the account object is null, while country, token,
        // device id and user name are still filled from LocalUser.
        if (signInAccount != null) {
            entityDst.ssoid = signInAccount.getSsoid();
            entityDst.accountName = signInAccount.getAccountName();
        }
        entityDst.accountCountry = localUser.getAccountCountry();
        entityDst.authToken = localUser.getToken(context);
        entityDst.deviceId = localUser.getDeviceId();
        entityDst.userName = localUser.getUserName();
        callBack.callBack(entityDst);
    }

    /**
     * 获取账号的token
     */
    public static LiveData<String> getLiveDataToken(Context context) {
        // The LiveData is returned empty at once. The token is read on a worker thread and
        // delivered with postValue, so observers get it later, on the main thread.
        MutableLiveData<String> liveData = new MutableLiveData<>();
        BackgroundExecutor.runOnWorkThread(() -> {
            String token = getToken(context);
            liveData.postValue(token);
        });
        return liveData;
    }

    public static String getToken(Context context) {
        LocalUser localUser = LocalUser.get();
        return localUser.getToken(context);
    }

    /**
     * Both conditions are needed. An external device with no account dispatcher registered falls
     * back to the local path, so forwarding never reaches a missing dispatcher.
     */
    private static boolean isExternal(Context context) {
        return UcCreditDispatcherManager.getInstance().isExternalDevice(context)
                && UcCreditDispatcherManager.getInstance().getAccountDispatcher() != null;
    }

    public static boolean isLogin(Context context) {
        LocalUser localUser = LocalUser.get();
        return localUser.isLogin();
    }

    /**
     * 唤起账号登录通知
     */
    public static void reqSignInAccount(Context context, AccountCallBack<AccountCallBack.ReSigninInfo> callBack) {
        if (isExternal(context)) {
            UcCreditDispatcherManager.getInstance().reqSignInAccount(context, callBack);
        } else {
            reqSignInAccountInner(context, callBack);
        }
    }

    /**
     * 唤起账号登录通知
     */
    private static void reqSignInAccountInner(Context context,
                                              AccountCallBack<AccountCallBack.ReSigninInfo> callBack) {
        // This lambda runs after the login notification returns. success and msg are ignored, and
        // login state is read again from LocalUser, so a failed or cancelled sign-in reaches the
        // callback as null.
        CommonAccountHelper.reqLoginNotify(context, (success, msg) -> {
                   if (callBack == null) {
                       return;
                   }
            LocalUser signInAccount = LocalUser.get();
            if (signInAccount == null || !signInAccount.isLogin()) {
                McLogUtil.w("UcCreditSdk", "reqSignInAccount signInAccount is null");
                callBack.callBack(null);
                return;
            }
            // Unlike the entity path, ReSigninInfo carries only the token, user name and ssoid.
            AccountCallBack.ReSigninInfo entityDst = new AccountCallBack.ReSigninInfo();
            entityDst.authToken = signInAccount.getToken(context);
            entityDst.userName = signInAccount.getUserName();
            AcAccountInfo account = signInAccount.account;
            if (account != null) {
                entityDst.ssoid = account.getSsoid();
            }
                    callBack.callBack(entityDst);
        });
    }
}
