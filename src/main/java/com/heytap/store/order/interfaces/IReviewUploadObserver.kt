/*
 * Cards whose getReview returns null are left out of the submitted list.
 */
package com.heytap.store.order.interfaces

import com.heytap.store.order.models.bean.Review

/**
 * One reviewed item of the edit screen: gives its review when the screen submits.
 */
interface IReviewUploadObserver {
    fun getReview(): Review?
}
