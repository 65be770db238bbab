/*
 * Enumerates login origins, each entry carrying its exact reported string in type.
 */
package com.heytap.store.businessbase.analytics

enum class LoginSourceFrom(val type: String) {
    HOME("home"),
    ACCOUNT("account"),
    H5("H5"),
    ACTION("action"),

    //设备激活
    DEVICE_BIND("DeviceBind"),

    //登录状态过期
    SESSION("refreshSession"),

    //消息页面
    MESSAGE("Message"),

    //短视频页面
    SHORTS("shorts")
}
