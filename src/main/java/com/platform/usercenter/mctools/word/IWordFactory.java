/*
 * Declares negative error codes for network and parsing failures, and a lookup from an error type
 * to display text.
 */
package com.platform.usercenter.mctools.word;

import android.content.Context;

public interface IWordFactory {

    int NUMBER_PARSE_ERROR = -1000;

    int NET_ERROR = -1001;

    int SOCKET_TIME_OUT = -1002;

    int CONNECT_EX = -1003;

    int JSON_PARSE_ERROR = -1004;

    int UNKNOW_HOST_EX = -1005;

    String getResString(Context context,int errorType, String defaultTip);
}
