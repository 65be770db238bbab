/*
 * The list sets a callback on each item. onClick then marks the option checked, both on the shared
 * response object and in the bound flag, before passing the object on.
 */
package com.heytap.store.product.viewmodels.category

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse

/** One sort option of the category filter: its name and check; a tap checks it and tells the list. */
class ItemFilterSortVModel(val item: CategoryFilterOptionResponse) : BaseViewModel() {
    val name = ObservableField<String>(item.optName)
    val checked = ObservableBoolean(item.isChecked)
    private var callback: ((CategoryFilterOptionResponse) -> Unit)? = null

    fun setCallback(callback: (CategoryFilterOptionResponse) -> Unit) {
        this.callback = callback
    }

    fun onClick() {
        // A tap never unchecks a sort option, and the other options are not touched here.
        item.isChecked = true
        checked.set(true)
        callback?.invoke(item)
    }
}
