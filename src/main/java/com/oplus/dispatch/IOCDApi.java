/*
 * Declares one default method, debugDump, which takes a prefix and an argument array.
 */
package com.oplus.dispatch;

public interface IOCDApi {

    public default void debugDump(String prefix, String[] args) {
        throw new RuntimeException("stub");
    }
}
