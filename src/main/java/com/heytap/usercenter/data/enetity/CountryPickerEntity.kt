/*
 * Describes one country picker item: a text entry, or a graphic entry with image, currency, name
 * and language, plus selectable and selected flags.
 */
package com.heytap.usercenter.data.enetity

import com.heytap.store.businessbase.bean.CountryResponse

data class CountryPickerEntity(
    //文本代表对象
    val textViewEntity: TextViewEntity?,
    var region: String? = null,
    var country: CountryResponse? = null,
    var selectable: Boolean = true,
    var isSelected: Boolean = false,
    //图片代表对象
    val countryImgUrl: String? = "",
    val currency: String? = "",
    val countryName: String? = "",
    val language: String? = "",
    //区分对象类型
    val type: ItemType = ItemType.UNKNOWN,

    ) {
    /**
     * UNKNOWN (-1) is the default type when none is given.
     */
    enum class ItemType(var value: Int) {
        TEXT(1),
        GRAPHIC(2),
        UNKNOWN(-1)
    }
}
