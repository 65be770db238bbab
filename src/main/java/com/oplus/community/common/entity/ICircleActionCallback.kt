/*
 * Handles join and quit actions for a circle item. Every method has an empty default, so a result
 * callback may never run.
 */
package com.oplus.community.common.entity

import com.oplus.community.common.result.Result

interface ICircleActionCallback {

    fun handleJoinCircle(
        circleInfoDTO: CircleInfoDTO?,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)? = null
    ) {}

    fun showQuitCircleDialog(
        circleInfoDTO: CircleInfoDTO?,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)? = null
    ) {}

    fun handleRefreshUI(
        isJoinCircle: Boolean,
        circleInfoDTO: CircleInfoDTO?,
        position: Int
    ) {}

    fun gotoLogin() {}
}
