package com.oplus.community.common.entity

/**
 * Comments give the Chinese label for each post state.
 */
enum class StateBean {
    REPORT_AUDITING,  //举报审核中
    POST_SUCCESS,     //发表成功
    OTHERS_DELETED,   //被他人删除
    SELF_DELETED,     //被自己删除
    FAILED_AUDIT,     //审核未通过
    POST_AUDITING,    //发表审核中
}
