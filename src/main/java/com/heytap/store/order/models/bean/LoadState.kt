package com.heytap.store.order.models.bean

/**
 * The state value is mutable; the codes 0x01 to 0x05 follow declaration order.
 */
enum class LoadState(var state: Int) {
    NO_LOAD(0x01),//没有加载
    LOADING(0x02),//下啦加载
    LOADED(0x03),//完成了加载
    PAGE_LOADING(0x04),//下一页加载
    PAGE_LOADED(0x05);//下一页加载完成
}
