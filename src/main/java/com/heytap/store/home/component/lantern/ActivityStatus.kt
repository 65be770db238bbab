package com.heytap.store.home.component.lantern

/**
草稿 1
审批中 2
活动已确认 3
活动不通过 4
活动中 5
已结束 6
 已终止 7
 */
enum class ActivityStatus(val status: Int) {
    /**
     * The status values are the integers the server sends; RUNNING is the only one checked here.
     */
    DRAFT(1),
    APPROVING(2),
    APPROVED(3),
    REJECT(4),
    RUNNING(5),
    EXPIRED(6),
    TERMINATED(7)
}
