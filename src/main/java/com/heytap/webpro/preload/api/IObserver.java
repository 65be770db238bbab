/*
 * Single-method callback that hands back a result of type T, as getParallelPageData does with a
 * JSONObject.
 */
package com.heytap.webpro.preload.api;

public interface IObserver<T> {

    void onResult(T result);

}
