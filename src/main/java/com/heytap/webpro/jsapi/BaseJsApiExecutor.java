/*
 * Gives executors one error boundary: execute runs the subclass's handleJsApi and turns anything
 * it throws into an answer on the same callback. A ParamException becomes CODE_ILLEGAL_ARGUMENT,
 * and every other throwable, errors included, becomes CODE_FAILED; both are logged. The protected
 * helpers forward to JsApiResponse, so subclasses can answer with a short call.
 */
package com.heytap.webpro.jsapi;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.common.exception.ParamException;

import org.json.JSONObject;

/**
 * An executor whose handleJsApi may throw: a ParamException answers "illegal argument", any other
 * throwable a failure.
 */
public abstract class BaseJsApiExecutor implements IJsApiExecutor {
    private static final String TAG = "BaseJsApiExecutor";

    @Override
    public void execute(IJsApiFragment fragment, JsApiObject apiArguments, IJsApiCallback callback) {
        try {
            handleJsApi(fragment, apiArguments, callback);
        } catch (ParamException e) {
            Logger.e(TAG, "handleJsApi illegal argument", e);
            JsApiResponse.invokeIllegal(callback, e.getMessage());
        } catch (Throwable t) {
            Logger.e(TAG, "handleJsApi failed", t);
            // This answer is sent even if handleJsApi already invoked the callback before
            // throwing.
            JsApiResponse.invokeFailed(callback, t.getMessage());
        }
    }

    /**
     * May answer at once or later from any thread; only exceptions thrown before it returns are
     * caught.
     */
    protected abstract void handleJsApi(IJsApiFragment fragment, JsApiObject apiArguments, IJsApiCallback callback) throws Throwable;

    protected void invokeSuccess(IJsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void invokeSuccess(IJsApiCallback callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void invokeSuccess(IJsApiCallback callback, String msg, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, msg, data);
    }

    protected void invokeFailed(IJsApiCallback callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void invokeFailed(IJsApiCallback callback, String msg) {
        JsApiResponse.invokeFailed(callback, msg);
    }

    protected void invokeFailed(IJsApiCallback callback, int code, String msg) {
        JsApiResponse.invokeFailed(callback, code, msg);
    }

    protected void invokeFailed(IJsApiCallback callback, int code, String msg, JSONObject data) {
        JsApiResponse.invokeFailed(callback, code, msg, data);
    }

    protected void invokeIllegal(IJsApiCallback callback, String msg) {
        JsApiResponse.invokeIllegal(callback, msg);
    }
}
