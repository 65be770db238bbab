// Stand-in for the HeyTap account SDK's AccountNameTask: only its request callback type.
package com.heytap.usercenter.accountsdk.http;

public class AccountNameTask {
    public interface onReqAccountCallback<T> {
        void onReqStart();

        void onReqLoading();

        void onReqFinish(T result);
    }
}
