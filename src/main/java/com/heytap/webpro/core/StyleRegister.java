/*
 * A static map filled by registerFragment and read by getFragment; registering a name again
 * replaces its class.
 */
package com.heytap.webpro.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Style name to the WebProFragment class that shows pages of that style.
 */
public final class StyleRegister {
    private static final ConcurrentHashMap<String, Class<? extends WebProFragment>> FRAGMENTS = new ConcurrentHashMap<>();

    private StyleRegister() {
    }

    public static void registerFragment(String name, Class<? extends WebProFragment> fragment) {
        FRAGMENTS.put(name, fragment);
    }

    public static Class<? extends WebProFragment> getFragment(String name) {
        // ConcurrentHashMap rejects null keys, hence the null check; an unknown name also gives
        // null.
        return name == null ? null : FRAGMENTS.get(name);
    }
}
