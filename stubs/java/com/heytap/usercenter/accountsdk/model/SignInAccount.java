// Stand-in for the HeyTap account SDK's (com.heytap.usercenter.accountsdk) SignInAccount bean.
package com.heytap.usercenter.accountsdk.model;

public class SignInAccount {
    public boolean isLogin;
    public String token;
    public String accountName;

    public String getAccountName() {
        return accountName;
    }
}
