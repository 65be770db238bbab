/*
 * Plain holder of the token client's options with defaults: url starts null, timeout is 3000 ms,
 * and cacheTime is 60 * 60 * 1000 = 3,600,000 ms, one hour.
 */
package com.netease.mobsec.device;

/**
 * Options of the device-risk SDK: the token server url, the request timeout (ms) and how long a token
 * is reused (ms).
 */
public class NTESCSConfig {
    public String url;
    /**
     * NTESCSDevice clamps this to 500..10000 ms before using it.
     */
    public int timeout = 3000;
    public int cacheTime = 60 * 60 * 1000;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}
