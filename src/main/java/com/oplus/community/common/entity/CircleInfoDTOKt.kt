/*
 * Extension helpers over circles: list their ids, re-pick a selected flair by id, and tick the
 * chosen circle.
 */
package com.oplus.community.common.entity

fun List<CircleInfoDTO>.convertToIds(): List<Long> = mutableListOf<Long>().apply {
    for (item in this@convertToIds) {
        add(item.id)
    }
}

fun CircleInfoDTO.modifySelectFlairValue(circleInfo: CircleInfoDTO?): CircleInfoDTO {
    this.flairs?.forEach {
        // The first flair with a matching id replaces selectFlair; otherwise it is kept.
        if (it.id == circleInfo?.selectFlair?.id) {
            this.selectFlair = it
            return this
        }
    }
    return this
}


fun List<CircleInfoDTO>.setCircleState(circleInfoDTO: CircleInfoDTO?) {
    this.forEach {
        if (it.id == -1L) it.id = 0L
       it.isChecked = circleInfoDTO != null && it.id == circleInfoDTO.id
    }
}
