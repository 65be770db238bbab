/*
 * Maps the three report review states to their integer codes.
 */
package com.heytap.store.order.models.bean

/**
 * 0：待审核，1：审核通过，2 审核驳回
 */
enum class ReportStatus(val value:Int){
    PENDING(0),
    APPROVED(1),
    REJECTED(2),
}
