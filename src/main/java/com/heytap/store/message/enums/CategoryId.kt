/*
 * Defines message category identifiers as string values, with ALL mapped to "0".
 */
package com.heytap.store.message.enums

enum class CategoryId(val value: String) {
    ALL("0")
}
