package com.heytap.store.businessbase

/**
 * The request and result codes must match between the launching page and the review page. The
 * result code is what marks a successful submit.
 */
object Constants {
    /**
     * 去评论路由
     */
    const val REVIEW_EDIT_ROUTE_PATH: String = "/order/review/edit"

    /**
     * 评价编辑页 orderNo 参数 key
     */
    const val REVIEW_EDIT_ORDER_NO_KEY: String = "orderNo"

    /**
     * 跳转评价编辑页 RequestCode
     */
    const val JUMP_TO_EDIT_ACTIVITY_REQUEST_CODE: Int = 456

    /**
     * Review 提交成功返回 ResultCode
     */
    const val REVIEW_SUBMIT_SUCCESS_RESULT_CODE: Int = 789
}
