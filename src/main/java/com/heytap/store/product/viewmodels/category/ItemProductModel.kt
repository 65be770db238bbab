/*
 * Whoever builds the list fills the object field by field. Plain vars hold server values and
 * report context, observable fields hold what the cell's layout shows, and the series-card fields
 * hold colours and button actions. Only logClickExpose does any work: it turns the held values
 * into one click report for the track SDK. Until set, strings are empty, flags false and numbers
 * 0, except the two visibility flags, which start true.
 */
package com.heytap.store.product.viewmodels.category

import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.product.http.response.category.CategoryCircleResponseResponse
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

/**
 * One product cell of the category page and the product list: what the server sent for it, the texts the
 * cell binds, and the card colours and buttons of a series card.
 */
class ItemProductModel : BaseViewModel() {

    /**
     * Resolved on first use; newString reads it while the object is constructed, so the lookup
     * happens then.
     */
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    var productCode = ""
    var mainModule = ""
    var mainTitle = ""
    var tag: String = ""
    var tagString: String? = ""
    var tagType: String? = ""
    var discount = ""
    var isNewProduct = false
    var videoCoverUrl = ""
    var filterData: String = ""
    var haveGift = false
    var productStartIndex = 0
    var deductRatio: String = ""
    var rewardCoins: String = ""
    var pageStartMills = 0L
    var originPrice: String? = ""
    var price: String? = ""

    val coverUrl = ObservableField<String>()
    val bgUrl = ObservableField<String>()
    val name = ObservableField<String>()
    val desc = ObservableField<String>()
    /**
     * Null when the app service or its string util is not available.
     */
    val newString = ObservableField<String>(appService?.localStringUtilGeneral?.productNewTag)
    val priceDisplay = ObservableField<String>()
    val originPriceDisplay = ObservableField<SpannableStringBuilder>()
    val priceDisplayVisible = ObservableBoolean(true)
    val originPriceVisible = ObservableBoolean(true)
    val productDetailUrl = ObservableField<String>()
    val comingSoon = ObservableBoolean(false)
    val outStock = ObservableBoolean(false)
    val comingSoonString = ObservableField<String>()

    // series cards
    var nameTextColor = 0
    var subTitleTextColor = 0
    var mainAction: ActionResponse? = null
    var mainButtonTextColor = 0
    var mainButtonBackgroundColor = 0
    var subAction: ActionResponse? = null
    var subButtonTextColor = 0
    var subButtonBackgroundColor = 0
    var categoryCircleList: List<CategoryCircleResponseResponse>? = null

    /** Reports the tap on the product cell, with where it sits and what it is. */
    fun logClickExpose() {
        val trackData = NearxAnalytics.APP_CLICK
        val analyticInfo = JSONObject()
        // Sent as a string, so a productStartIndex of 3 goes out as "3".
        analyticInfo.put("position_id", "$productStartIndex")
        analyticInfo.put("product_id", productCode)
        val trackJson = JSONObject()
        // The event's type id is used as a key whose value is the event id, next to the page,
        // module and element names.
        trackJson.put(trackData.typeId, trackData.eventId)
        trackJson.put("page_name", mainModule)
        trackJson.put("module_name", mainTitle)
        // An unset name is sent as an empty string, not null.
        trackJson.put("element_name", name.get() ?: "")
        // event_info carries the inner object flattened to a JSON string, not as a nested object.
        trackJson.put("event_info", analyticInfo.toString())
        // Sends the same type and event ids that were put in the payload.
        TrackApi.getInstance(0L).track(trackData.typeId, trackData.eventId, trackJson)
    }
}
