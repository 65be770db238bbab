/*
 * An upload reports one of three outcomes; onExceedError keeps a too-large batch apart from other
 * errors.
 */
package com.platform.account.webview.logreport.upload;

/**
 * Outcome of an upload; onExceedError when the server refused the batch as too large.
 */
public interface ILogUploadResponseCallback {
    void onError(int code, String message);

    void onExceedError(int code, String message);

    void onSuccess(String message);
}
