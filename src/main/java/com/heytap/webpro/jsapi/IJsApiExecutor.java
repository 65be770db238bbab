/*
 * One implementation per JS method; execute gets the calling page, the parsed arguments and the
 * callback to answer.
 */
package com.heytap.webpro.jsapi;

/**
 * Answers one JS method; registered through JsApiRegister under its @JsApi name.
 */
public interface IJsApiExecutor {
    void execute(IJsApiFragment fragment, JsApiObject apiArguments, IJsApiCallback callback);
}
