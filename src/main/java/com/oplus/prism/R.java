package com.oplus.prism;

/**
 * Prism 模块资源访问类。
 */
public final class R {

    private R() {
    }
}
