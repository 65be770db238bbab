/*
 * Setup hooks that StoreBasePopupWindow calls while building its content view.
 */
package com.heytap.store.businessbase.widgets.popup

interface InitResources {

    fun beforeInitView()

    /**
     * 初始化View
     */
    fun initView()

    /**
     * 初始化数据
     */
    fun initData()

    /**
     * 初始化监听器
     */
    fun initListener()
}
