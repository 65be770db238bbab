/*
 * Maps the support menu entry to its string key, lowercase "support".
 */
package com.heytap.usercenter.bean

enum class MenuType(val type: String) {
    SUPPORT("support");
}
