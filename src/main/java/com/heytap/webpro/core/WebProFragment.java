/*
 * Hosts one web page in a fragment and answers the JS calls that page makes. Subclasses build
 * their views through ViewReceiver, and onCreateView then gives the received web view its clients
 * and a JsBridge object. A JS call enters JsBridge on a WebView thread and is posted to the main
 * thread. There dispatchJsApi tries an interceptor, then the score check, then JsApiManager, and
 * the answer goes back into the page through evaluate. Load events from WebProViewClient drive the
 * optional state view adapter, and permission and activity results come back through LiveData and
 * a request-code map.
 */
package com.heytap.webpro.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiManager;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiRegister;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.jsbridge.JsInterceptorManager;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;
import com.heytap.webpro.score.WebProScoreManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment that shows one web page and serves its JS API calls.
 * <p>
 * The page calls {@code window.HeytapJsApi.callNativeApi(method, argumentsJson, callbackId)};
 * the answer {code, msg, data} comes back through
 * {@code window.HeytapJsApiCallback(callbackId, response)}.
 */
public abstract class WebProFragment extends Fragment implements IJsApiFragment {
    private static final String TAG = "WebProFragment";
    public static final String JS_INTERFACE_NAME = "HeytapJsApi";
    public static final String JS_CALLBACK_NAME = "HeytapJsApiCallback";
    /**
     * Argument keys written by Builder.build; getUri reads KEY_URI back from the fragment's
     * arguments.
     */
    static final String KEY_URI = "$webext_uri";
    static final String KEY_EXT_BUNDLE = "$webext_ext_bundle";

    /** Results of requestPermission; the last request's result. */
    public final MutableLiveData<CommonResponse<JSONObject>> mLiveDataPermissions = new MutableLiveData<>();

    /**
     * Main-thread handler: bridge calls arrive on a WebView thread, so both dispatch and
     * evaluateJavascript are posted through it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Request code to callback. Each entry is removed when its result arrives, so a callback fires
     * at most once. Starting again with the same code replaces the earlier callback.
     */
    private final Map<Integer, OnActivityResultCallback> mResultCallbacks = new HashMap<>();
    private JsApiManager mJsApiManager;
    private WebView mWebView;
    private IStateViewAdapter mStateViewAdapter;
    /**
     * When false, onSaveInstanceState and onViewCreated both skip the web view's saveState and
     * restoreState.
     */
    private boolean mWebViewSaveInstanceState = true;
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    /**
     * LiveData handed to the caller of the permission request now in flight; the launcher callback
     * fills it once and then clears the field.
     */
    private MutableLiveData<CommonResponse<JSONObject>> mPendingPermissions;

    /** Answer of startActivityForResult. */
    public interface OnActivityResultCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before any view exists; dispatchJsApi forwards every
        // call that no interceptor or permission check stopped.
        mJsApiManager = new JsApiManager(this);
        // The Activity Result API requires registration before the fragment is started, which is
        // why this happens in onCreate; registering later throws IllegalStateException.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            JSONObject data = new JSONObject();
            boolean allGranted = true;
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                // A permission counts as granted only when its value is TRUE, so a null value
                // denies it. Example: {CAMERA: true, RECORD_AUDIO: false} gives allGranted false
                // and data {CAMERA: true, RECORD_AUDIO: false}.
                allGranted &= Boolean.TRUE.equals(entry.getValue());
                try {
                    data.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
                } catch (JSONException ignored) {
                    // permission names are strings
                }
            }
            // The denial answer still carries data with every permission's outcome, so the page
            // can tell which one was refused.
            CommonResponse<JSONObject> response = allGranted ? CommonResponse.successCreate(data)
                    : new CommonResponse<>(false, data, "permission denied");
            // Every result also goes to the shared mLiveDataPermissions, so its observers see the
            // results of all requests.
            mLiveDataPermissions.setValue(response);
            // The pending LiveData is filled once and dropped, so any later result reaches only
            // the shared LiveData.
            if (mPendingPermissions != null) {
                mPendingPermissions.setValue(response);
                mPendingPermissions = null;
            }
        });
    }

    /** Subclasses build their views and hand the root and the web view to the receiver. */
    protected abstract void onCreateView(ViewGroup container, @Nullable Bundle savedInstanceState, @NonNull ViewReceiver receiver);

    /**
     * Final so the subclass hook always runs inside this order: receive the views, configure the
     * web view, create the state adapter, then return the root.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewReceiver receiver = new ViewReceiver();
        onCreateView(container, savedInstanceState, receiver);
        mWebView = receiver.webView;
        // Configuration happens only when the subclass handed over a web view. Without one there
        // are no clients or bridge, so neither load events nor JS calls ever arrive.
        if (mWebView != null) {
            onConfigWebView(mWebView);
        }
        mStateViewAdapter = onCreateStateViewAdapter();
        // With no root, the web view is wrapped in a full-size FrameLayout. With neither a root
        // nor a web view, null is returned and the fragment has no view. A root the subclass
        // supplies must already contain the web view.
        if (receiver.root == null && mWebView != null) {
            FrameLayout root = new FrameLayout(requireContext());
            root.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }
        return receiver.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the history that onSaveInstanceState stored in this same bundle. It is skipped
        // on a first start (null bundle) or when saving has been turned off.
        if (mWebView != null && savedInstanceState != null && mWebViewSaveInstanceState) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    /** Settings, clients and the JS bridge of the web view. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void onConfigWebView(@NonNull WebView webView) {
        // Subclasses that override this should call super or add the bridge themselves, or the
        // page's callNativeApi has no target.
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the bridge pages; access to file and content URLs
        // is off.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setWebViewClient(onCreateWebViewClient());
        webView.setWebChromeClient(onCreateWebChromeClient());
        // Exposed to page script as window.<JS_INTERFACE_NAME>; its methods run on a WebView
        // thread, not the main thread.
        webView.addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);
    }

    /**
     * Overridable factory; the default client reports page start, finish and main-frame errors
     * back to this fragment.
     */
    protected WebProViewClient onCreateWebViewClient() {
        return new WebProViewClient(this);
    }

    protected WebProChromeClient onCreateWebChromeClient() {
        return new WebProChromeClient(this);
    }

    /**
     * Null by default, and each state hook checks for null, so no loading or error views appear
     * unless a subclass returns an adapter.
     */
    @Nullable
    protected IStateViewAdapter onCreateStateViewAdapter() {
        return null;
    }

    @Nullable
    public IStateViewAdapter getStateViewAdapter() {
        return mStateViewAdapter;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null && mWebViewSaveInstanceState) {
            mWebView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mWebView is null: scripts already posted by evaluate are skipped, getWebView
        // returns null and dispatch finds no URL.
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(JS_INTERFACE_NAME);
            mWebView = null;
        }
    }

    public void setWebViewSaveInstanceState(boolean save) {
        mWebViewSaveInstanceState = save;
    }

    /** The page address this fragment was built with (Builder.setUri). */
    @Nullable
    public Uri getUri() {
        // Null when there are no arguments, or when the stored value is not a Uri, as when build
        // ran without setUri.
        Bundle args = getArguments();
        if (args == null) return null;
        Parcelable uri = args.getParcelable(KEY_URI);
        return uri instanceof Uri ? (Uri) uri : null;
    }

    /** Business id that selects the JS interceptors registered for it (JsBridgeManager.with). */
    @Override
    public String getProductId() {
        // Passed as the first key to the JsInterceptorManager lookup in dispatchJsApi; the default
        // is the empty string.
        return "";
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends WebView> T getWebView(Class<T> clazz) {
        // Null both when there is no web view and when it is not an instance of the requested
        // class.
        return clazz.isInstance(mWebView) ? (T) mWebView : null;
    }

    @Override
    public void addLifecycleObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    @Override
    public LiveData<CommonResponse<JSONObject>> requestPermission(String[] permissions) {
        // requireContext throws if the fragment is detached. An empty array counts as all granted
        // and is answered as success with empty data.
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        // When everything is already granted, the answer is immediate: the shared LiveData gets
        // every permission as true and is returned, and no dialog is shown.
        if (allGranted) {
            JSONObject data = new JSONObject();
            try {
                for (String permission : permissions) data.put(permission, true);
            } catch (JSONException ignored) {
                // permission names are strings
            }
            mLiveDataPermissions.setValue(CommonResponse.successCreate(data));
        } else {
            mPendingPermissions = new MutableLiveData<>();
            // A local copy is returned, so the caller keeps this request's LiveData even after the
            // launcher callback clears the field.
            MutableLiveData<CommonResponse<JSONObject>> pending = mPendingPermissions;
            mPermissionLauncher.launch(permissions);
            return pending;
        }
        return mLiveDataPermissions;
    }

    public void startActivityForResult(Intent intent, int requestCode, OnActivityResultCallback callback) {
        // The callback is stored before the activity starts, so onActivityResult can route the
        // result back by its code.
        mResultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remove makes each callback one-shot; results for codes started without a callback find
        // nothing and are only passed to super.
        OnActivityResultCallback callback = mResultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    /** Dispatches one JS call: its interceptor first, then the domain check, then its executor. */
    public void dispatchJsApi(String method, String arguments, IJsApiCallback callback) {
        // Calls with no activity or an empty method name return without touching the callback, so
        // the page gets no answer for them.
        if (getActivity() == null || TextUtils.isEmpty(method)) return;
        // The name splits at the last dot: "vip.open" gives product "vip" and name "open", "a.b.c"
        // gives "a.b" and "c", and "refresh" gives product "" and name "refresh".
        int dot = method.lastIndexOf('.');
        String product = dot < 0 ? "" : method.substring(0, dot);
        String name = dot < 0 ? method : method.substring(dot + 1);
        IJsApiInterceptor interceptor = JsInterceptorManager.getInstance().getJsApiInterceptor(getProductId(), product, name);
        if (interceptor != null) {
            try {
                // Null or malformed JSON arguments become an empty JsApiObject rather than an
                // error.
                JsApiObject apiObject = arguments == null ? new JsApiObject() : parse(arguments);
                // True means the interceptor has answered the call. False falls through to the
                // normal path, as onOpenWebView does when the activity cannot push.
                if (interceptor.intercept(this, apiObject, callback)) return;
            } catch (Throwable t) {
                Logger.e(TAG, "intercept " + method + " failed", t);
                JsApiResponse.invokeFailed(callback, t.getMessage());
                return;
            }
        }
        Class<?> executorClass = JsApiRegister.getJsApiExecutor(method);
        String url = mWebView == null ? null : mWebView.getUrl();
        // When a registered executor class exists, checkPermission with the current page URL must
        // return true. Otherwise the page gets CODE_NO_PERMISSION and nothing runs.
        if (executorClass != null && !WebProScoreManager.getInstance().checkPermission(url, executorClass)) {
            JsApiResponse.invokeNoPermission(callback, "no permission for " + method);
            return;
        }
        mJsApiManager.execute(method, arguments, callback);
    }

    /**
     * Malformed JSON yields an empty argument object instead of throwing, so executors see missing
     * keys rather than a parse failure.
     */
    private static JsApiObject parse(String arguments) {
        try {
            return new JsApiObject(new JSONObject(arguments));
        } catch (JSONException e) {
            return new JsApiObject();
        }
    }

    /** Calls {@code window.WebPro.<name>(data)} of the page, if the page defines it. */
    public void callJsFunction(String name, @Nullable JSONObject data) {
        // The script checks both window.WebPro and the function, so a page that lacks either
        // ignores the call. Name "onShow" with data {"a":1} runs window.WebPro.onShow({"a":1});
        // null data calls it with no argument.
        evaluate(String.format("javascript:if(window.WebPro&&window.WebPro.%1$s){window.WebPro.%1$s(%2$s)}",
                name, data == null ? "" : data.toString()));
    }

    private void evaluate(String script) {
        // Always posts, even from the main thread, so the script runs after the current work. A
        // view destroyed in the meantime is skipped.
        mMainHandler.post(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript(script, null);
            }
        });
    }

    /** True when no fragment of the same activity stands above this one. */
    public boolean isTop() {
        if (getActivity() == null) return false;
        java.util.List<Fragment> fragments = getParentFragmentManager().getFragments();
        // The last entry of the parent manager's list counts as topmost; an empty list, or another
        // fragment in that place, gives false.
        return !fragments.isEmpty() && fragments.get(fragments.size() - 1) == this;
    }

    /** Back within the page history; false when there is none. */
    public boolean goBack() {
        // Back is taken only when page history exists, so the caller can close the page otherwise.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Snapshot of the fragment state as {"visible": bool, "resumed": bool}, which
     * vip.getVisibleInfo also answers with.
     */
    public JSONObject getVisibleInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("visible", isVisible());
            info.put("resumed", isResumed());
        } catch (JSONException ignored) {
            // constant keys
        }
        return info;
    }

    /**
     * Load-state hooks called by WebProViewClient, each forwarding to the state adapter when there
     * is one. Overrides should call super to keep the state views in step.
     */
    public void onPageStarted(String url) {
        if (mStateViewAdapter != null) mStateViewAdapter.showLoading();
    }

    public void onPageFinished(String url) {
        if (mStateViewAdapter != null) mStateViewAdapter.showContent();
    }

    public void onError(int errorCode, String message) {
        if (mStateViewAdapter != null) mStateViewAdapter.showError(errorCode, message);
    }

    /**
     * Empty by default; subclasses override these hooks to react to progress, icon and title.
     */
    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedIcon(@Nullable Bitmap icon) {
    }

    public void onReceivedTitle(@Nullable String title) {
    }

    /** JS vip.onDomLoadFinish: the page has built its DOM. */
    @JsApi(method = "onDomLoadFinish", product = "vip")
    public void onDomLoadFinish(JsApiObject apiObject, IJsApiCallback callback) {
        // Handled like a finished load, so the state adapter shows content as soon as the page
        // reports its DOM is ready.
        onPageFinished(mWebView == null ? null : mWebView.getUrl());
        JsApiResponse.invokeSuccess(callback);
    }

    /** JS vip.setClientTitle: the page sets the title bar. */
    @JsApi(method = "setClientTitle", product = "vip")
    public void setClientTitle(JsApiObject apiObject, IJsApiCallback callback) {
        // The answer is success even without an activity, so the page's callback always fires.
        if (getActivity() != null) {
            getActivity().setTitle(apiObject.getString("title"));
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /** JS vip.refresh: reloads the page. */
    @JsApi(method = "refresh", product = "vip")
    public void refresh(JsApiObject apiObject, IJsApiCallback callback) {
        // The answer is sent at once; it does not wait for the reload to finish.
        if (mWebView != null) mWebView.reload();
        JsApiResponse.invokeSuccess(callback);
    }

    /** JS vip.getVisibleInfo. */
    @JsApi(method = "getVisibleInfo", product = "vip")
    public void getVisibleInfo(JsApiObject apiObject, IJsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback, getVisibleInfo());
    }

    /** JS vip.open (OpenJsApiInterceptor): opens the page's "url" in a new fragment of this style. */
    public boolean onOpenWebView(JsApiObject apiObject, IJsApiCallback callback) {
        // Returns false for a missing url, a detached fragment or a host that is not a
        // WebProActivity. In those cases the callback is left for the executor path in
        // dispatchJsApi.
        String url = apiObject == null ? "" : apiObject.getString("url");
        if (TextUtils.isEmpty(url) || getActivity() == null) return false;
        // The new fragment has this fragment's runtime class but only the url as arguments; no
        // other argument of this fragment is carried over.
        WebProFragment fragment = new Builder().setUri(Uri.parse(url)).build(getActivity(), getClass());
        if (getActivity() instanceof WebProActivity) {
            ((WebProActivity) getActivity()).push(fragment);
            JsApiResponse.invokeSuccess(callback);
            return true;
        }
        return false;
    }

    /** JS vip.finish (GoBackJsApiInterceptor): closes this page. */
    public boolean onJsFinish(JsApiObject apiObject, IJsApiCallback callback) {
        // Returns false only without an activity. Inside a WebProActivity only this fragment is
        // popped; anywhere else the whole activity finishes.
        if (getActivity() == null) return false;
        if (getActivity() instanceof WebProActivity) {
            ((WebProActivity) getActivity()).pop(this);
        } else {
            getActivity().finish();
        }
        JsApiResponse.invokeSuccess(callback);
        return true;
    }

    /** The object the page sees as window.HeytapJsApi. */
    private class JsBridge {
        @JavascriptInterface
        public void callNativeApi(String method, String arguments, String callbackId) {
            // The callback quotes callbackId as a JS string (null becomes "") and inserts the
            // response JSON as an object literal. The window.X&& guard skips pages that do not
            // define the callback.
            IJsApiCallback callback = response -> evaluate(String.format("javascript:window.%1$s&&window.%1$s(%2$s,%3$s)",
                    JS_CALLBACK_NAME, JSONObject.quote(callbackId == null ? "" : callbackId), response.toString()));
            // This runs on a WebView thread, so dispatch is posted to the main thread, where
            // fragment and view state may be touched.
            mMainHandler.post(() -> dispatchJsApi(method, arguments, callback));
        }
    }

    /** Makes a WebProFragment for an address, with extra arguments. */
    public static class Builder {
        private Uri mUri;
        /**
         * Extra arguments gathered by addBundle; a later bundle overwrites keys equal to those of
         * an earlier one.
         */
        private final Bundle mBundle = new Bundle();

        public Builder setUri(Uri uri) {
            mUri = uri;
            return this;
        }

        public Builder addBundle(@Nullable Bundle bundle) {
            if (bundle != null) mBundle.putAll(bundle);
            return this;
        }

        public <T extends WebProFragment> T build(Context context, Class<T> fragmentClass) {
            try {
                // newInstance needs an accessible no-argument constructor; when it is missing, or
                // the class is abstract, the failure is rethrown as IllegalArgumentException.
                T fragment = fragmentClass.newInstance();
                // Copying lets one Builder build several fragments without sharing a Bundle.
                // KEY_URI is written last, so it wins over an extra key of the same name.
                Bundle args = new Bundle(mBundle);
                args.putParcelable(KEY_URI, mUri);
                fragment.setArguments(args);
                return fragment;
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new IllegalArgumentException("cannot create " + fragmentClass, e);
            }
        }
    }
}
