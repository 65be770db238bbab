/*
 * Exposes a single string value for types that can be searched.
 */
package com.oplus.community.common.entity

interface Searchable {
    val value: String
}
