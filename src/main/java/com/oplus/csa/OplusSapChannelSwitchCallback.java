/*
 * Receives the progress of a channel switch: onEvent gets an event, a status and a Bundle of
 * extras, and onResult gets an outcome code such as the RESULT_ constants.
 */
package com.oplus.csa;

import android.os.Bundle;

public interface OplusSapChannelSwitchCallback {

    /** 不在指定Band之中。 */
    public static final int BAND_NOT_SUPPORTED = 0;
    /**
     * This is negative, so it cannot clash with BAND_NOT_SUPPORTED or the RESULT_ codes, which run
     * from zero to three.
     */
    public static final int CHANNEL_QOS_INACCESSIBLE = -1;

    /** 信道切换失败*/
    public static final int RESULT_FAILURE = 2;
    /** 信道切换成功*/
    public static final int RESULT_SUCCESS = 1;
    /** 切换超时*/
    public static final int RESULT_TIMEOUT = 3;

    void onEvent(int event, int status, Bundle extras);

    void onResult(int result);

}
