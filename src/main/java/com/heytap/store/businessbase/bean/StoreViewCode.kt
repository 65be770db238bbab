/*
 * Lists the store view codes, each paired with the lowercase string it stands for.
 */
package com.heytap.store.businessbase.bean

enum class StoreViewCode(val type: String) {
    ID(type = "id"),
    MY(type = "my"),
    IN(type = "in")
}
