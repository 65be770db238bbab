package com.oplus.community.webview;

public final class R {
    private R() {
    }
}
