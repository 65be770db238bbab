/*
 * Regroups home modules for the pad layout: consecutive items that share a moduleId are collected
 * into runs, and each banner-operation run is collapsed into one list module. withNewList starts a
 * run, withNewElement extends the last run only when that run already holds the moduleId, and
 * toPadStoreData flattens the runs back into one list.
 */
package com.heytap.store.home.util

import com.heytap.store.home.component.coupon.HomeStoreCouponVModule
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.viewmodels.HomeHorizontalOperateVModule

class PadDataUtils {
    private fun createHomeHorizontalOperateVModule(item: HomepageModuleResponse): HomeHorizontalOperateVModule {
        return HomeHorizontalOperateVModule(item)
    }

    private fun createHomeStoreCouponVModule(item: HomepageModuleResponse): HomeStoreCouponVModule {
        return HomeStoreCouponVModule(item)
    }

    private fun withNewElement(
        lists: ArrayList<ArrayList<HomepageModuleResponse>>,
        item: HomepageModuleResponse
    ) {
        var response: HomepageModuleResponse? = null
        // Only the last run is searched, so equal moduleIds separated by another module end up in
        // separate runs.
        lists[lists.count() - 1].forEach {
            if (it?.moduleId == item.moduleId) {
                response = it
                return@forEach
            }
        }
        if (response != null) lists[lists.count() - 1].add(item) else withNewList(lists, item)
    }

    private fun withNewList(
        lists: ArrayList<ArrayList<HomepageModuleResponse>>,
        item: HomepageModuleResponse
    ) {
        lists.add(arrayListOf<HomepageModuleResponse>().apply { add(item) })
    }

    fun toPadStoreData(storeData: ArrayList<HomepageModuleResponse>?): ArrayList<HomepageModuleResponse> {
        val lists = arrayListOf<ArrayList<HomepageModuleResponse>>()
        storeData?.forEach {
            if (lists.isNullOrEmpty()) withNewList(lists, it) else withNewElement(lists, it)
        }
        val list = mutableListOf<HomepageModuleResponse>()
        lists.forEach {
            when (it.first()?.moduleId) {
                ModuleType.BANNER_OPERATION_MODULE.value -> {
                    val listData = arrayListOf<HomeHorizontalOperateVModule>()
                    it.forEach {
                        listData.add(createHomeHorizontalOperateVModule(it))
                    }
                    // The first item of the run is mutated and reused as the container; its
                    // moduleList holds wrappers for every item of the run, itself included.
                    // Example: [A, B, B, A] with B as the banner type yields [A, B(list of 2), A].
                    it.first().moduleId = ModuleType.BANNER_OPERATION_LIST_MODULE.value
                    it.first().moduleList =
                        listData
                    list.add(it.first())
                }

                else -> {
                    list.addAll(it)
                }
            }
        }
        return list as ArrayList<HomepageModuleResponse>
    }
}
