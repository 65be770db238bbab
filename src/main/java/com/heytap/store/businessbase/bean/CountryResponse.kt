package com.heytap.store.businessbase.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One country store of the region list: its codes, currency, domains and entry URLs.
 * [isManualSelect] is set by the app when the user picked this store himself.
 */
@Parcelize
data class CountryResponse(
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("lang") var lang: String? = null,
    @SerializedName("languageCode") var languageCode: String? = null,
    @SerializedName("storeViewCode") var storeViewCode: String? = null,
    @SerializedName("appStoreFlag") var appStoreFlag: Int? = null,
    @SerializedName("countryImgUrl") var countryImgUrl: String? = null,
    @SerializedName("currencyCode") var currencyCode: String? = null,
    @SerializedName("symbol") var symbol: String? = null,
    @SerializedName("prefix") var prefix: String? = null,
    @SerializedName("storeDomain") var storeDomain: String? = null,
    @SerializedName("apiDomain") var apiDomain: String? = null,
    @SerializedName("cookieDomain") var cookieDomain: List<String>? = null,
    @SerializedName("homeUrl") var homeUrl: String? = null,
    @SerializedName("cartUrl") var cartUrl: String? = null,
    @SerializedName("officialWebsite") var officialWebsite: String? = null,
    @SerializedName("isAsiaSupport") var isAsiaSupport: Boolean? = null,
    @SerializedName("memberBuyDisable") var memberBuyDisable: Boolean? = null,
    var isManualSelect: Boolean = false
) : Parcelable
