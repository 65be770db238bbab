/*
 * Status codes for bridge responses; 200 is ScriptResponseBody's default code.
 */
package com.oplus.community.jsbridge.base

object BridgeCode {
    const val CODE_SERVICE_OK = 200
    const val CODE_SERVICE_COMMON_ERROR = 300
    const val CODE_SERVICE_NOT_FIND_METHOD = 304
    const val CODE_RESULT_OK = 0
}
