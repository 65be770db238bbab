/*
 * Pools WebViews for reuse in a FIFO queue of soft references, so the garbage collector can
 * reclaim idle views. An Initializer stores the application, pool size, cache policy and factory,
 * then init() copies them into the singleton and schedules one WebView build for when the main
 * thread is idle. obtainWebView takes the first still-live view from the queue, or builds a new
 * one, and points its MutableContextWrapper at the caller's context. recycleWebView blanks the
 * view, detaches it and points it back at the application context, then destroys it, replaces the
 * whole queue with it, or enqueues it, depending on the policy. The queue has no locking, so every
 * call is marked for the UI thread.
 */
package com.heytap.webpro;

import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.heytap.basic.utils.ContextUtils;
import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.core.CheckWebView;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 简述: WebView复用池，用于复用WebView, 提升WebView加载速度。
 * (Step: {@link #obtainWebView(Context)} -> {@link #recycleWebView(WebView)})
 */
public class WebViewPool {

    /**
     * Recycled views load this URL so they hold a blank page while pooled.
     */
    public static final String URL_BLANK = "about:blank";
    private static final String TAG = "WebViewPool";
    /**
     * Soft references let idle views be reclaimed under memory pressure; obtainWebView drops any
     * reference whose view is already gone.
     */
    private final Queue<Reference<WebView>> mQueue = new LinkedList<>();
    private Factory mFactory;
    private Application mApplication;
    /**
     * These defaults (size 1, NORMAL, no factory, no application) apply only until init runs; the
     * Initializer's own default policy is AGGRESSIVE.
     */
    private int mPoolSize = 1;
    @CachePolicy
    private int mCachePolicy = CachePolicy.NORMAL;

    /**
     * Static bridge that lets Initializer reach the private init method.
     */
    static void initPool(WebViewPool webViewPool, Initializer initializer) {
        webViewPool.init(initializer);
    }

    public static WebViewPool getInstance() {
        return SingletonHolder.getWebViewPool();
    }

    /**
     * 在主线程空闲时预创建一个WebView并放入缓存池
     */
    @UiThread
    private void createWebViewIdle() {
        // One-shot idle task: returning false removes it after one run. It uses mApplication if
        // set, else the ContextUtils application context.
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            long startTime = System.currentTimeMillis();
            WebView webView = newWebView(mApplication == null ? ContextUtils.getApplicationContext() : mApplication);
            Logger.d(TAG, "init webView deltaTime=" + (System.currentTimeMillis() - startTime));
            mQueue.add(new SoftReference<>(webView));
            return false;
        });
    }

    @UiThread
    private void init(Initializer initializer) {
        // Calling init again overwrites the settings and schedules one more idle build, while
        // views already queued stay in the queue.
        mApplication = Initializer.getApplication(initializer);
        this.mPoolSize = Initializer.getPoolSize(initializer);
        this.mCachePolicy = Initializer.getCachePolicy(initializer);
        this.mFactory = Initializer.getFactory(initializer);
        createWebViewIdle();
    }

    /**
     * Each view is built on a MutableContextWrapper so its base context can be swapped on obtain
     * and recycle. A Factory receives that wrapper and has to build on it, or recycleWebView will
     * destroy the view instead of pooling it.
     */
    private WebView newWebView(Context context) {
        MutableContextWrapper wrapper = new MutableContextWrapper(context);
        if (mFactory == null) {
            return new CheckWebView(wrapper);
        } else {
            return mFactory.createWebView(wrapper);
        }
    }

    public static Initializer with(@NonNull Application app) {
        return new Initializer(app);
    }

    /**
     * 获取WebView
     *
     * @param context webview context
     * @return WebView
     */
    @UiThread
    public WebView obtainWebView(Context context) {
        long startTime = System.currentTimeMillis();
        Reference<WebView> reference = null;
        try {
            // Polls until it finds a live view or the queue empties. For example, a queue of
            // [cleared, live] drops the first entry and takes the second.
            while (reference == null && !mQueue.isEmpty()) {
                reference = mQueue.poll();
                if (reference != null && reference.get() == null) {
                    reference = null;
                }
            }
            if (reference == null) {
                return newWebView(context);
            } else {
                WebView webView = reference.get();
                // The referent is read again here and may have been cleared since the loop checked
                // it, so this falls back to a new view.
                if (webView == null) {
                    return newWebView(context);
                } else {
                    // 将缓存WebView的上下文切换为调用方传入的context
                    ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
                    //clear history
                    webView.clearHistory();

                    // Undoes the pauseTimers call made in recycleWebView; in the WebView API these
                    // timer calls apply process-wide, not to one view.
                    webView.resumeTimers();
                    return webView;
                }
            }
        } finally {
            // Runs on every return path, so under AGGRESSIVE each obtain schedules one idle
            // pre-creation, even when a fresh view was just built.
            if (mCachePolicy == CachePolicy.AGGRESSIVE) {
                createWebViewIdle();
            }
            Logger.d(TAG, "getCacheWebView" + " deltaTime=" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * 回收WebView
     *
     * @param webView webView
     */
    @UiThread
    public void recycleWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        //将WebView置为空闲状态
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.stopLoading();
        webView.clearHistory();
        webView.loadUrl(URL_BLANK);
        webView.pauseTimers();
        // Detaching lets the pooled view be attached to a different parent later.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // A view without a MutableContextWrapper cannot be pointed at another context, so it is
        // destroyed and never pooled.
        if (!(webView.getContext() instanceof MutableContextWrapper)) {
            webView.destroy();
            return;
        }

        // 回收后的WebView只持有Application上下文
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) webView.getContext();
        // Pointing the view back at the application context keeps it from holding the caller's
        // context alive while pooled.
        if (mApplication == null) {
            mutableContextWrapper.setBaseContext(ContextUtils.getApplicationContext());
        } else {
            mutableContextWrapper.setBaseContext(mApplication);
        }

        // Any value other than CONSERVATIVE or AGGRESSIVE takes the default branch. For example,
        // with pool size 2 and two views already queued, the recycled view is destroyed.
        switch (mCachePolicy){
            case CachePolicy.CONSERVATIVE:
                webView.destroy();
                break;
            case CachePolicy.AGGRESSIVE:
                //clear all reference before
                for (Reference<WebView> reference: mQueue) {
                    if (reference == null)
                        continue;
                    WebView wv = reference.get();
                    if (wv == null) {
                        continue;
                    }
                    wv.removeAllViews();
                    wv.destroy();
                    reference.clear();
                }
                mQueue.clear();
                mQueue.add(new SoftReference<>(webView));
                break;
            default:
                if (mQueue.size() < mPoolSize) {
                    mQueue.add(new SoftReference<>(webView));
                } else {
                    webView.destroy();
                }
                break;
        }
        Logger.i(TAG, "recycleWebView" + " deltaTime=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * The cache policy managed the WebView cache pool
     */
    public @interface CachePolicy {
        /**
         * Recycled WebViews are destroyed
         */
        int CONSERVATIVE = -1;
        /**
         * The pool keeps recycled WebViews up to the pool size
         */
        int NORMAL = 0;
        /**
         * The pool keeps only the latest recycled WebView and pre-creates one in idle time after each obtain
         */
        int AGGRESSIVE = 1;
    }

    /**
     * Used both for idle pre-creation and when obtainWebView finds no live cached view; it has to
     * return a non-null view.
     */
    public interface Factory {
        @NonNull
        WebView createWebView(MutableContextWrapper context);
    }

    /**
     * Creates the single pool lazily, when getInstance first loads this holder class; class
     * loading guarantees it is created only once, without explicit locking.
     */
    private static final class SingletonHolder {
        private static final WebViewPool WEB_VIEW_POOL = new WebViewPool();

        @NonNull
        static WebViewPool getWebViewPool() {
            return WEB_VIEW_POOL;
        }
    }

    /**
     * Setters only store values; nothing reaches the pool until init() is called.
     */
    public static class Initializer {
        private final Application application;
        @IntRange(from = 1)
        private int mPoolSize = 1;
        @CachePolicy
        private int mCachePolicy = CachePolicy.AGGRESSIVE;
        private Factory mFactory;

        private Initializer(@NonNull Application application) {
            this.application = application;
        }

        /**
         * These static accessors let WebViewPool read the Initializer's private fields.
         */
        static Application getApplication(Initializer initializer) {
            return initializer.application;
        }

        static int getCachePolicy(Initializer initializer) {
            return initializer.mCachePolicy;
        }

        static Factory getFactory(Initializer initializer) {
            return initializer.mFactory;
        }

        static int getPoolSize(Initializer initializer) {
            return initializer.mPoolSize;
        }

        public void init() {
            WebViewPool.initPool(WebViewPool.getInstance(), this);
        }

        public Initializer setCachePolicy(@CachePolicy int cachePolicy) {
            this.mCachePolicy = cachePolicy;
            return this;
        }

        public Initializer setFactory(Factory factory) {
            this.mFactory = factory;
            return this;
        }

        public Initializer setPoolSize(@IntRange(from = 1) int poolSize) {
            this.mPoolSize = poolSize;
            return this;
        }
    }
}
