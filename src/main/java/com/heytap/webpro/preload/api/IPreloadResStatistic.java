/*
 * Statistics hook for the outcomes of preloaded-resource interceptions by event code, plus upload
 * of a string parameter map.
 */
package com.heytap.webpro.preload.api;

import java.util.Map;

public interface IPreloadResStatistic {

    void preloadResInterceptorSuccess(String eventCode);

    void preloadResInterceptorFailed(String eventCode);

    void upload(Map<String, String> paramMap);
}
