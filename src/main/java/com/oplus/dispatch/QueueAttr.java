/*
 * Describes how a dispatch queue runs: whether it is concurrent, an over-commit count and a qos
 * level, all exposed as public fields. It also offers preset instances for common queue kinds.
 * Other combinations go through the nested Builder, whose setters chain until build returns the
 * QueueAttr. The package-private constructor leaves other packages with only the presets or the
 * Builder.
 */
package com.oplus.dispatch;

public class QueueAttr {

    /**
     * Every preset here is declared null, so reading a field such as mQos through one throws
     * NullPointerException.
     */
    public static final QueueAttr QUEUE_CONCURRENT_BG = null;
    public static final QueueAttr QUEUE_FG = null;
    public static final QueueAttr QUEUE_FG_TIME = null;
    public static final QueueAttr QUEUE_BG = null;
    public static final QueueAttr QUEUE_BG_TIME = null;
    public static final QueueAttr QUEUE_IO = null;
    public static final QueueAttr QUEUE_CONCURRENT = null;
    public static final QueueAttr QUEUE_CONCURRENT_FG = null;
    public static final QueueAttr QUEUE_SERIAL = null;
    public static final QueueAttr QUEUE_SERIAL_TIME = null;

    public boolean mConcurrent;

    /**
     * This holds the same value that Builder.setOverCommit and the two-argument setConcurrent
     * take.
     */
    public int mOverCommit;

    public int mQos;

    QueueAttr() {
        throw new RuntimeException("stub");
    }

    @Override
    public String toString() {
        throw new RuntimeException("stub");
    }

    public static final class Builder {

        public Builder() {
            throw new RuntimeException("stub");
        }

        public QueueAttr build() {
            throw new RuntimeException("stub");
        }

        public Builder setConcurrent(boolean isConcurrent) {
            throw new RuntimeException("stub");
        }

        /**
         * This sets the concurrency flag together with the over-commit value that setOverCommit
         * also takes.
         */
        public Builder setConcurrent(boolean isConcurrent, int overCommit) {
            throw new RuntimeException("stub");
        }

        public Builder setIoQueue(boolean ioQueue) {
            throw new RuntimeException("stub");
        }

        public Builder setIsTimeQueue(boolean isTimeQueue) {
            throw new RuntimeException("stub");
        }

        public Builder setOverCommit(int oc) {
            throw new RuntimeException("stub");
        }

        /**
         * The argument is an int, so passing a QosType constant unboxes it at this call.
         */
        public Builder setQos(int qos) {
            throw new RuntimeException("stub");
        }
    }
}
