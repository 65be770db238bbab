/*
 * One-method result callback. The account client here calls it synchronously, once per request.
 */
package com.platform.usercenter.account.ams.apis;

/**
 * Result callback of the account SDK's asynchronous calls.
 */
public interface AcCallback<T> {
    void call(T result);
}
