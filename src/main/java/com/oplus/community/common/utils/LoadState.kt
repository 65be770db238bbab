package com.oplus.community.common.utils

object LoadState {
    /**
     * Numeric states are compared by value, so each must stay distinct.
     */
    const val ERROR = 0//加载失败

    const val EMPTY = 1 //空数据

    const val LOADING = 2 //正在加载

    const val NETWORK = 3 //无网络

    const val LOGIN = 4 //未登录

}
