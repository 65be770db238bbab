// Stand-in for the maker's push SDK (com.heytap.msp.push, not served): the callback of HeytapPushManager.register.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int errorCode, String errorMessage);

    void onSetPushTime(int code, String s);
}
