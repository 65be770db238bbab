/*
 * Holds one shared string constant, DEEP_LINK_JUMP_FROM, with the value MAIN_ACTIVITY.
 */
package com.platform.usercenter.common.consts

/**
 * 共用常量
 */
object CommonConst {
    const val DEEP_LINK_JUMP_FROM = "MAIN_ACTIVITY"
}
