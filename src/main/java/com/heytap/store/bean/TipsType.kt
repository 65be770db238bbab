package com.heytap.store.bean

/**
 * @Description: 提示类型
 */
enum class TipsType(val type: Int) {
    /**
     * 左上
     */
    TOP_LEFT(1),

    /**
     * 右上
     * */
    TOP_RIGHT(2),

    /**
     * 左下
     * */
    BOTTOM_LEFT(3),

    /**
     * 右下
     * */
    BOTTOM_RIGHT(4),

    /**
     * 左
     * */
    LEFT(5),

    /**
     * 右
     * */
    RIGHT(6)
}
