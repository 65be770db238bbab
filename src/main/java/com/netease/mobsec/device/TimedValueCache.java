/*
 * Single-slot, process-wide cache. put stores a string with an expiry of now plus a timeout in
 * milliseconds, and get returns it only until that moment, otherwise null. A read-write lock keeps
 * the value and its expiry consistent as a pair.
 */
package com.netease.mobsec.device;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TimedValueCache {
    public static volatile String value;
    public static volatile long expiryMillis;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void put(String val, long timeout) {
        lock.writeLock().lock();

        try {
            value = val;
            expiryMillis = System.currentTimeMillis() + timeout;
        } catch (Exception ignore) {
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static String get() {
        long curMills;
        String val;
        lock.readLock().lock();
        try {
            curMills = System.currentTimeMillis();
            // The comparison is inclusive, so with a timeout of 0 a get in the same millisecond
            // still returns the value. Before any put, expiry is 0, so get returns null.
            if (curMills <= expiryMillis) {
                val = value;
            } else {
                val = null;
            }
        } finally {
            lock.readLock().unlock();
        }
        return val;
    }
}
