/*
 * Contract the host implements. The token and login state are answered at once, while the account
 * entity and the sign-in request are answered later through AccountCallBack.
 */
package com.platform.usercenter.credits;

import android.content.Context;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Host's current-account interface, used by the credit sdk on external devices.
 */
@Keep
public interface UcAccountDispatcher {
    String getToken(Context context);

    void getAccountEntity(Context context, AccountCallBack<AccountCallBack.AccountEntity> callBack);

    /**
     * The callback receives a ReSigninInfo once the sign-in request has been handled.
     */
    void reqSignInAccount(Context context, AccountCallBack<AccountCallBack.ReSigninInfo> callBack);

    boolean isLogin(Context context);
}
