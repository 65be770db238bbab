/*
 * Shows the request's content string as a short toast, then reports success to the page.
 */
package com.platform.account.webview.executor.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;

/**
 * Toast
 */
public class MakeToastImpl implements IExecutorInterceptor {

    private static final String TAG = "MakeToastImpl";

    /**
     * Empty or null content shows nothing; the toast is built on the application context of the
     * fragment's activity.
     */
    private void makeToast(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void invoke(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback, String from) {
        // Success is sent even when content is empty and no toast appears.
        makeToast(fragment.getActivity(), jsApiObject.getString("content"));
        JsApiResponse.invokeSuccess(callback);
    }
}
