/*
 * Contract for the preload entry point, which hands out a resource manager, a parallel-data
 * manager, an optional request interceptor and a required HTTP engine. Each nested manager has an
 * init(Context) step, a statistics hook and a refresh call.
 */
package com.heytap.webpro.preload.api;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.webpro.preload.api.http.IHttpEngine;
import com.heytap.webpro.preload.api.http.IHttpRequestInterceptor;

import org.json.JSONObject;

public interface IPreloadManager {

    IPreloadResManager getPreloadResManager();

    IParallelManager getParallelManager();

    @Nullable
    IHttpRequestInterceptor getHttpRequestInterceptor();

    @NonNull
    IHttpEngine getHttpEngine();

    interface IParallelManager {

        void init(Context context);

        /**
         * The page data comes back through the observer's onResult, not as a return value.
         */
        void getParallelPageData(@NonNull String url, @NonNull IObserver<JSONObject> observer);

        boolean isParallelUrl(@NonNull String url);

        void setParallelStatistic(IParallelStatistic statistic);

        void refreshParallelConfig();

    }

    interface IPreloadResManager {

        void init(Context context);

        /**
         * Callers must handle the declared Exception as well as a null response for URLs with no
         * preloaded resource.
         */
        WebResourceResponse getWebResponse(String url) throws Exception;

        void setPreloadResStatistic(IPreloadResStatistic statistic);

        void refreshPreloadRes();
    }
}
