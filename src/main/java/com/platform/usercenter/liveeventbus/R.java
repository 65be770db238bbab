package com.platform.usercenter.liveeventbus;

public final class R {
    private R() {
    }
}
