/*
 * Lists the action kinds; each value is the string compared with ActionResponse's type.
 */
package com.heytap.store.businessbase.bean

enum class ActionType(var value: String) {
    //APP内页
    APP("APP"),

    //h5 并且在内部浏览器打开 （h5和h5中otherUri可以同时存在）

    //h5和h5中otherUri可以同时存在，优先打开otherUri
    H5_INNER("H5_INNER"),

    //h5在系统浏览器打开
    H5_OUT("H5_OUT"),

    //会员中心 SDK
    MEMBERSHIP_SDK("MEMBER_SDK")
}
