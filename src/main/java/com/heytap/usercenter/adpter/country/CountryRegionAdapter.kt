/*
 * Shows country picker entries in a list with two row kinds: the init block registers a text
 * provider and a graphic provider, and getItemType routes each entry to one of them by its type.
 */
package com.heytap.usercenter.adpter.country

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.usercenter.data.enetity.CountryPickerEntity

class CountryRegionAdapter : BaseProviderMultiAdapter<CountryPickerEntity>() {

    init {
        addItemProvider(TextViewItemProvider())
        addItemProvider(ImageCountryItemProvider())
    }

    override fun getItemType(data: List<CountryPickerEntity>, position: Int): Int {
        // Types other than TEXT and GRAPHIC yield UNKNOWN's value, which matches neither
        // registered provider.
        return when (data[position].type) {
            CountryPickerEntity.ItemType.TEXT -> CountryPickerEntity.ItemType.TEXT.value
            CountryPickerEntity.ItemType.GRAPHIC -> CountryPickerEntity.ItemType.GRAPHIC.value
            else -> CountryPickerEntity.ItemType.UNKNOWN.value
        }
    }

}
