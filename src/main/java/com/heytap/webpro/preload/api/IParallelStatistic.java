/*
 * Statistics hook that reports whether a parallel-load interception for a URL succeeded or failed,
 * tagged with an event code.
 */
package com.heytap.webpro.preload.api;

public interface IParallelStatistic {

    void parallelInterceptSuccess(String url, String eventCode);

    void parallelInterceptorFailed(String url, String eventCode);
}
