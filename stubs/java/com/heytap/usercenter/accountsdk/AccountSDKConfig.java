// Stand-in for the HeyTap account SDK's AccountSDKConfig: only its server environments, whose ordinal the
// member sign-in facade passes to IAcAccountClient.switchEnv.
package com.heytap.usercenter.accountsdk;

public final class AccountSDKConfig {
    private AccountSDKConfig() {
    }

    public enum ENV {
        ENV_RELEASE, ENV_TEST_1
    }
}
