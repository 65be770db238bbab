package com.heytap.webpro.jsbridge;

public final class R {
    private R() {
    }
}
