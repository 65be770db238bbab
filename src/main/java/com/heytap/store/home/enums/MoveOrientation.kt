package com.heytap.store.home.enums

/**
 * Compare on the lowercase type string, not on the enum name.
 */
enum class MoveOrientation(val type: String) {
    LEFT("left"),//向左
    RIGHT("right"),//向右
    DOWN("down"),//向下
    UP("up")//向上
}
