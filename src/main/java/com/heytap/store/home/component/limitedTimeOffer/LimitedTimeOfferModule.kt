/*
 * Holds the display state for a limited-time offer module built from one homepage response. The
 * constructor copies the title, action and end time, converts the response's products into item
 * models and then starts a countdown. Each countdown tick writes day, hour, minute and second
 * strings and the day flag into observable fields for the bound views.
 */
package com.heytap.store.home.component.limitedTimeOffer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.home.bean.TimeEntity
import com.heytap.store.home.component.product.ItemProductModel
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.util.LimitCountDownTimeUtil
import com.heytap.store.home.viewmodels.ConvertDataUtil
import com.heytap.store.platform.mvvm.BaseViewModel

class LimitedTimeOfferModule(item: HomepageModuleResponse) : BaseViewModel() {
    /**
     * Read once, when the object is created, and used as the starting time for the countdown.
     */
    var currentTimeMillis = System.currentTimeMillis()
    var title = ObservableField<String>()
    val day = ObservableField<String>()
    val hour = ObservableField<String>()
    val minute = ObservableField<String>()
    val second = ObservableField<String>()
    var moreText = ObservableField<String>()
    var action: ActionResponse? = null

    var endTime: Long? = 0L

    var pageStartMills: Long? = 0L

    var productList: ArrayList<ItemProductModel> = ArrayList()
    val isDayVisible=ObservableBoolean(false)

    /**
     * Runs after every property initializer above, so productList and the observable fields
     * already exist when it fills them.
     */
    init {
        pageStartMills = item.pageStartMills
        endTime = item.endTime
        title.set(item.title)
        moreText.set(item.action?.text)
        action = item.action
        productList.addAll(ConvertDataUtil.convertStoreProductSalesList(item))
        initCountDown()
    }

    private fun initCountDown() {
        // A null endTime is passed on as 0.
        LimitCountDownTimeUtil().countDown(endTime ?: 0L, currentTimeMillis) { t: TimeEntity ->
            isDayVisible.set(t.isDay)
            day.set(t.day)
            hour.set(t.hour)
            minute.set(t.minute)
            second.set(t.second)
        }
    }
}
