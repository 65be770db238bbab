/*
 * Names qos levels as boxed Integers. Each is null, so unboxing one into an int parameter, such as
 * setQos, throws NullPointerException.
 */
package com.oplus.dispatch;

public class QosType {

    public static final Integer QOS_BACKGROUND = null;
    public static final Integer QOS_DEFAULT = null;
    public static final Integer QOS_MAINTENANCE = null;
    public static final Integer QOS_UNSPECIFIED = null;
    public static final Integer QOS_USER_INITIATED = null;
    public static final Integer QOS_USER_INTERACTIVE = null;

    private QosType() {
        throw new RuntimeException("stub");
    }
}
