// Stand-in for the HeyTap account SDK's UCAccountXor8Provider (legacy account SDK, not on Maven), whose real
// values are hidden strings of that SDK: this stand-in decodes nothing and names the login broadcast of the
// stand-in account app (com.heytap.usercenter.accountapp.SystemAccountApp) instead.
package com.heytap.usercenter.accountsdk.utils;

public final class UCAccountXor8Provider {
    private UCAccountXor8Provider() {
    }

    /** The action the account app broadcasts after a sign-in. */
    public static String getProviderUsercenterAccountLoginComponentSafeXor8() {
        return "com.heytap.usercenter.accountapp.action.LOGIN";
    }
}
