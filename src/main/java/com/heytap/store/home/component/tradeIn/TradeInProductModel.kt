/*
 * Holds one trade-in product card's data: plain strings for the module and product code, and
 * observable fields for the bound layout, with installmentVisible starting as true.
 */
package com.heytap.store.home.component.tradeIn

import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel

class TradeInProductModel: BaseViewModel() {
    var mainModule = ""
    var productCode = ""
    var coverUrl = ObservableField<String>()
    var productName = ObservableField<String>()
    var installment = ObservableField<String>()
    var installmentVisible = ObservableField<Boolean>(true)
    var price = ObservableField<String>()
    var productDetailUrl = ObservableField<String>()
    var pageStartMills = 0L
}
