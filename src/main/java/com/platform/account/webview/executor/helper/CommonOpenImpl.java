/*
 * Reads "url" from the page's arguments and starts an ACTION_VIEW intent for it from the
 * fragment's activity. It replies success once the intent is handed over, and failure when the url
 * is empty or no app handles it. The from argument only labels the log line.
 */
package com.platform.account.webview.executor.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.account.webview.util.AccountLogUtil;

/**
 * common.openCandidate: opens the page's link ("url", a deep link or a web address) in the app that handles it.
 */
public class CommonOpenImpl implements IExecutorInterceptor {

    @Override
    public void invoke(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback, String from) {
        String url = jsApiObject.getString("url", "");
        // A missing activity gets the same "url is empty" message, so that reply does not tell the
        // two cases apart.
        if (TextUtils.isEmpty(url) || fragment.getActivity() == null) {
            JsApiResponse.invokeFailed(callback, "param url is empty");
            return;
        }
        try {
            // Success is sent as soon as startActivity returns, not when the opened app finishes.
            fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            JsApiResponse.invokeSuccess(callback);
        } catch (ActivityNotFoundException e) {
            AccountLogUtil.e(from, "no app opens " + url);
            JsApiResponse.invokeFailed(callback, "no app opens the url");
        }
    }
}
