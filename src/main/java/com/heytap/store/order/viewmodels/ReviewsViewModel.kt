/*
 * Both LiveData fields start with no value. ReviewsActivity sets isSubmitSuccess and shows each
 * unReviewedOrderCount value on its tab.
 */
package com.heytap.store.order.viewmodels

import androidx.lifecycle.MutableLiveData
import com.heytap.store.platform.mvvm.BaseViewModel

/**
 * Shared by the review lists of one activity: a submitted review reloads both lists, and the
 * unreviewed list reports its count.
 */
class ReviewsViewModel : BaseViewModel() {
    val isSubmitSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val unReviewedOrderCount: MutableLiveData<Int> = MutableLiveData()
}
