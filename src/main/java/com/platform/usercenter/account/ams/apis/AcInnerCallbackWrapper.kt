package com.platform.usercenter.account.ams.apis

/**
 * 内部使用的回调包装类
 *
 */
internal data class AcInnerCallbackWrapper(val traceId: String, val callback: AcCallback<Any>)
