/*
 * Process-wide singleton implementation of IPreloadManager, set up through its Builder. The
 * instance starts with only a UrlConnectionHttpEngine. Builder.build fetches that same instance
 * and copies every non-null builder value into it, so a later build overwrites earlier settings
 * field by field but never clears a field. The getters return the stored components, and only the
 * HTTP engine is checked for null.
 */
package com.heytap.webpro.preload.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.webpro.preload.api.http.IHttpEngine;
import com.heytap.webpro.preload.api.http.IHttpRequestInterceptor;
import com.heytap.webpro.preload.api.http.impl.UrlConnectionHttpEngine;

import java.util.Objects;

public class WebProPreloadManager implements IPreloadManager {

    /**
     * 网络引擎
     */
    private IHttpEngine mHttpEngine;

    /**
     * 请求拦截器
     */
    private IHttpRequestInterceptor mInterceptor;

    /**
     * 平行加载
     */
    private IParallelManager mParallelManager;

    /**
     * 资源管理器
     */
    private IPreloadResManager mResourceManager;

    /**
     * 初始化
     */
    private WebProPreloadManager() {
        // This default lets getHttpEngine return an engine even if build is never called or the
        // builder set none.
        this.mHttpEngine = new UrlConnectionHttpEngine();
    }

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, once, on the first
     * getInstance call.
     */
    private static final class Holder {
        private static final WebProPreloadManager INSTANCE = new WebProPreloadManager();
    }

    /**
     * Package-level entry that lets Builder reach the private init.
     */
    static void initManager(WebProPreloadManager manager, Builder builder) {
        manager.init(builder);
    }

    public static WebProPreloadManager getInstance() {
        return Holder.INSTANCE;
    }

    private void init(Builder builder) {
        setInterceptor(builder.interceptor);
        setHttpEngine(builder.httpEngine);
        setPreloadResManager(builder.preloadResManager);
        // Each element overwrites mParallelManager, so only the last non-null one is kept: [a, b]
        // keeps b, [a, null] keeps a.
        if (builder.parallelManagers != null) {
            for (IParallelManager manager : builder.parallelManagers) {
                setParallelManager(manager);
            }
        }
    }

    private void setHttpEngine(IHttpEngine httpEngine) {
        if (httpEngine != null) {
            this.mHttpEngine = httpEngine;
        }
    }

    private void setInterceptor(IHttpRequestInterceptor interceptor) {
        if (interceptor != null) {
            this.mInterceptor = interceptor;
        }
    }

    /**
     * Null is ignored here and in the other setters, so a builder field left unset keeps whatever
     * an earlier build stored.
     */
    private void setParallelManager(IParallelManager parallelManager) {
        if (parallelManager != null) {
            this.mParallelManager = parallelManager;
        }
    }

    private void setPreloadResManager(IPreloadResManager preloadResManager) {
        if (preloadResManager != null) {
            this.mResourceManager = preloadResManager;
        }
    }

    @NonNull
    @Override
    public IHttpEngine getHttpEngine() {
        return Objects.requireNonNull(mHttpEngine, "http factory must be not null!");
    }

    @Nullable
    @Override
    public IHttpRequestInterceptor getHttpRequestInterceptor() {
        // Null until a build supplies an interceptor.
        return mInterceptor;
    }

    @Override
    public IParallelManager getParallelManager() {
        // Null until a build supplies a parallel manager.
        return mParallelManager;
    }

    @Override
    public IPreloadResManager getPreloadResManager() {
        return mResourceManager;
    }

    public static class Builder {

        private IHttpRequestInterceptor interceptor;
        private IHttpEngine httpEngine;
        private IParallelManager[] parallelManagers;
        private IPreloadResManager preloadResManager;

        /**
         * A null is still accepted at runtime, and build then keeps the current engine.
         */
        public Builder setHttpEngine(@NonNull IHttpEngine httpEngine) {
            this.httpEngine = httpEngine;
            return this;
        }

        public Builder setHttpRequestInterceptor(IHttpRequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Null or empty arrays are ignored and any array set earlier stays. The array is stored by
         * reference.
         */
        public Builder setParallelManagers(IParallelManager[] managers) {
            if ((managers != null) && (managers.length > 0)) {
                this.parallelManagers = managers;
            }
            return this;
        }

        public Builder setPreloadResManager(IPreloadResManager preloadResManager) {
            this.preloadResManager = preloadResManager;
            return this;
        }

        /**
         * Returns the shared singleton, not a new object, so every build reconfigures the same
         * manager.
         */
        public WebProPreloadManager build() {
            WebProPreloadManager manager = WebProPreloadManager.getInstance();
            WebProPreloadManager.initManager(manager, this);
            return manager;
        }

        static IHttpEngine getBuilderHttpEngine(Builder builder) {
            return builder.httpEngine;
        }

        static IHttpRequestInterceptor getInterceptor(Builder builder) {
            return builder.interceptor;
        }

        static IPreloadManager.IParallelManager[] getParallelManagers(Builder builder) {
            return builder.parallelManagers;
        }

        static IPreloadManager.IPreloadResManager getBuilderPreloadResManager(Builder builder) {
            return builder.preloadResManager;
        }

    }
}
