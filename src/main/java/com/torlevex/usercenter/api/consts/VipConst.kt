/*
 * Holds one shared constant, a bus name whose value equals its own name.
 */
package com.torlevex.usercenter.api.consts

object VipConst {
    const val BUS_NAME_FCM_VALUE = "BUS_NAME_FCM_VALUE"
}
