package com.heytap.webpro.preload.api;

public final class R {

    /**
     * 该类不需要显示的实例化
     */
    private R() {}

}
