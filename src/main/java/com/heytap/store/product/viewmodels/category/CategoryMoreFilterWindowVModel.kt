/*
 * Holds the state of the more-filters popup. setData splits incoming groups into sort groups (SORT
 * or PRICESORT) and other filter groups, gathers all sort options into one flat list, and marks
 * the RECOMMENDED option as checked. That preselection is passed to setSortFilterRequest, which
 * builds the sort requests for a product query; callers can call it again when another option is
 * chosen. Both titles are read from AppService strings once, at construction.
 */
package com.heytap.store.product.viewmodels.category

import androidx.databinding.ObservableField
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.product.http.request.ProductFilterRequest
import com.heytap.store.product.http.response.category.CategoryFilterGroupResponse
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse

class CategoryMoreFilterWindowVModel : BaseViewModel() {
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    val title = ObservableField<String>()
    val sortTitle = ObservableField<String>()
    val sortList = arrayListOf<CategoryFilterGroupResponse>()
    val filterList = arrayListOf<CategoryFilterGroupResponse>()
    var sortFilterRequest = arrayListOf<ProductFilterRequest>()
    var sortFilterOptions = arrayListOf<CategoryFilterOptionResponse>()

    init {
        title.set(appService?.localString?.filterMore)
        sortTitle.set(appService?.localString?.sortBy)
    }

    /**
     * Rebuilds sortFilterRequest from scratch: for each sort group, a request is added when the
     * group holds an option with the given code and the given option is checked. An unchecked
     * option leaves the list empty. It reads sortList, so setData must have run first.
     */
    fun setSortFilterRequest(option: CategoryFilterOptionResponse) {
        sortFilterRequest.clear()
        for (response in sortList) {
            val productFilterRequest =
                ProductFilterRequest(
                    groupType = response.groupType ?: "",
                    filterOptions = ArrayList(),
                    groupName = response.groupName,
                    options = arrayListOf()
                )
            val optionList = response.filterOptions
            if (optionList != null) {
                for (filterOption in optionList) {
                    if ((filterOption.optCode == option.optCode) && option.isChecked) {
                        productFilterRequest.filterOptions.add(option.optCode)
                        productFilterRequest.options.add(option)
                        sortFilterRequest.add(productFilterRequest)
                    }
                }
            }
        }
    }

    fun setData(filterGroups: ArrayList<CategoryFilterGroupResponse>?) {
        // Each call adds to the lists without clearing them; a null input changes nothing.
        filterGroups?.let { list ->
            for (res in list) {
                LogUtils.d("filterGroups=$res")
                if (res.groupType == "SORT" || res.groupType == "PRICESORT") {
                    sortList.add(res)
                    res.filterOptions?.let { option ->
                        val iterator = option.iterator()
                        var i = 0
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next.optCode == "RECOMMENDED") {
                                // The option is marked checked and put back at the same index. The
                                // loop breaks right after, so the iterator is not advanced once
                                // the list has changed.
                                option.removeAt(i)
                                next.isChecked = true
                                option.add(i, next)
                                setSortFilterRequest(next)
                                break
                            }
                            i++
                        }
                        // Options of every sort group are appended to the same list, in group
                        // order.
                        sortFilterOptions.addAll(option)
                    }
                } else {
                    filterList.add(res)
                }
            }
        }
    }

}
