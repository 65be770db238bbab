// Stand-in for the HeyTap account SDK's AccountAgent (legacy entry): reqSignInAccount asks the system
// account app (stand-in: SystemAccountApp) for the signed-in account.
package com.heytap.usercenter.accountsdk;

import android.content.Context;

import com.heytap.usercenter.accountapp.SystemAccountApp;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;

public final class AccountAgent {
    private AccountAgent() {
    }

    public static void reqSignInAccount(Context context, String appCode,
                                        AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (callback == null) {
            return;
        }
        callback.onReqStart();
        SignInAccount account = new SignInAccount();
        account.token = SystemAccountApp.getToken();
        account.isLogin = account.token != null;
        account.accountName = account.isLogin ? SystemAccountApp.USER_NAME : null;
        callback.onReqFinish(account);
    }
}
