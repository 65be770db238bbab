package com.oplus.community.datastore;

public final class R {
    private R() {
    }
}
