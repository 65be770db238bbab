/*
 * Gives executors and interceptors the calling page; WebProFragment implements it, and in its
 * dispatch getProductId selects the interceptors.
 */
package com.heytap.webpro.jsapi;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleObserver;

import com.heytap.webpro.common.CommonResponse;

import org.json.JSONObject;

/**
 * What a JS executor sees of the web page that called it.
 */
public interface IJsApiFragment {
    FragmentActivity getActivity();

    <T extends WebView> T getWebView(Class<T> clazz);

    String getProductId();

    void addLifecycleObserver(LifecycleObserver observer);

    /**
     * The answer comes through the returned LiveData, which may be filled at once or only after
     * the system dialog.
     */
    LiveData<CommonResponse<JSONObject>> requestPermission(String[] permissions);
}
