/*
 * Holds one banner page's texts and image as observable fields, so setting a value updates the
 * bound views directly. Both visibility fields start at View.GONE, so the device description and
 * trade-in parts stay hidden until something sets them otherwise.
 */
package com.heytap.usercenter.data.enetity

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Bound to item_device_banner_content_account: one page of the device banner.
 */
class DeviceBannerItemEntity {
    val deviceName = ObservableField<String>()
    val deviceDesc = ObservableField<String>()
    val deviceImage = ObservableField<String>()
    val tradeInMainTitle = ObservableField<String>()
    val tradeInDiscountDesc = ObservableField<String>()
    val tradeInBonusDesc = ObservableField<String>()
    val buttonText = ObservableField<String>()
    val deviceDescVisibility = ObservableInt(View.GONE)
    val tradeInVisibility = ObservableInt(View.GONE)
}
