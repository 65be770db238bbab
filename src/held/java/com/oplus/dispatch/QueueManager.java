/*
 * Gives static access to dispatch queues. It creates SourceQueue and OCDMessageQueue instances
 * from a label and a QueueAttr, and returns global DispatchQueues by qos and flags. It also tunes
 * the global pool and the force-idle settings, with each tuning call returning a boolean. The
 * private constructor keeps it from being instantiated.
 */
package com.oplus.dispatch;

public class QueueManager {

    public static boolean updateForceIdleCount(int forceIdle, long delayFactoryMs) {
        throw new RuntimeException("stub");
    }

    /**
     * This overload adds a message-count threshold and a netWorkQueue flag to the two arguments of
     * the shorter one.
     */
    public static boolean updateForceIdleCount(int forceIdle, long delayFactoryMs, int msgCountThreshold, boolean netWorkQueue) {
        throw new RuntimeException("stub");
    }

    public static boolean updateGlobalQueues(int coreCount, int maxThreads, int aliveTime) {
        throw new RuntimeException("stub");
    }

    /**
     * This overload matches the three-argument form, plus the netWorkQueue flag that also appears
     * in updateForceIdleCount.
     */
    public static boolean updateGlobalQueues(int coreCount, int maxThreads, int aliveTime, boolean netWorkQueue) {
        throw new RuntimeException("stub");
    }

    public static SourceQueue queueCreate(String label, QueueAttr attr) {
        throw new RuntimeException("stub");
    }

    public static SourceQueue queueCreate(String label, QueueAttr queueAttr, DispatchQueue source) {
        throw new RuntimeException("stub");
    }

    public static DispatchQueue getGlobalQueue(int qos, int flags) {

        throw new RuntimeException("stub");
    }

    public static OCDMessageQueue messageQueueCreate(String label, QueueAttr attr, DispatchQueue queue) {
        throw new RuntimeException("stub");
    }

    private QueueManager() {
        throw new RuntimeException("stub");
    }
}
