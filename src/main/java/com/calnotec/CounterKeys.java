/*
 * Builds preference keys for success and failure counters by adding a suffix to a prefix. For
 * example, prefix "sync" gives "sync_fail_count" and "sync_first_fail_time".
 */
package com.calnotec;

public class CounterKeys {

    public static String failCountKey(String prefix) {
        return prefix + "_fail_count";
    }

    public static String firstFailTimeKey(String prefix) {
        return prefix + "_first_fail_time";
    }

    public static String successCountKey(String prefix) {
        return prefix + "_success_count";
    }

    public static String firstSuccessTimeKey(String prefix) {
        return prefix + "_first_success_time";
    }
}
