/*
 * Host side of FollowUser's flow: runs follow requests, receives state updates and handles
 * logged-out users. Every method defaults to nothing.
 */
package com.oplus.community.common.entity

import com.oplus.community.common.result.Result

interface IFollowUserCallback {
    fun handleFollowForArticle(
        userId: Long,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)? = null
    ){}
    fun handleUnFollowForArticle(
        userId: Long,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)? = null
    ){}
    fun onFollowStateUpdate(state: FollowState.State){}
    fun gotoLogin(){}
}
