package com.heytap.webpro.theme;

public final class R {
    private R() { }
}
