/*
 * Parses a URL string with java.net.URL to pull out its host, logging parse failures.
 */
package com.heytap.webpro.utils;

import com.heytap.basic.utils.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URL工具类
 */
public class UrlUtils {

    /**
     * 获取URL的host，解析失败或含用户信息时返回空串
     *
     * @param url URL
     * @return host
     */
    public static String getHost(String url) {
        URL host = null;
        try {
            host = new URL(url);
        } catch (IllegalArgumentException | MalformedURLException exception) {
            Logger.e(UrlUtils.class.getSimpleName(), "getHost error!", exception);
        }

        if (host == null) {
            return "";
        }
        if (host.getUserInfo() != null) {
            return "";
        }

        return host.getHost();
    }

}
