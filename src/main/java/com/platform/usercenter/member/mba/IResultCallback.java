/*
 * Implemented by callers of MbaAgent.recover, which calls exactly one of these per request.
 */
package com.platform.usercenter.member.mba;

/** The answer of one recovery: done, failed, or waiting on the user (the reason says what for). */
public interface IResultCallback {
    void onSuccess();

    void onFail(int errorCode, String errorMsg);

    void onLoading(int reason, String reasonString);
}
