package com.oplus.community.common.entity

/**
 * DELETE holds the value 2; REVIEWING_REPORT, not DELETE, holds the value 0.
 */
object PostStatus {
    //帖子的状态
    //等待举报
    const val REVIEWING_REPORT = 0
    //正常
    const val NORMAL = 1
    //删除--0/2
    const val DELETE = 2
    //被删除（隐藏）
    const val BEEN_DELETED = 3
    //审核失败
    const val REVIEW_FAILED = 4
    //待审核
    const val REVIEWING = 5
}
