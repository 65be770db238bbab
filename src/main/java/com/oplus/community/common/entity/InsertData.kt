/*
 * Contract for an item that supplies its display text.
 */
package com.oplus.community.common.entity

interface InsertData {
    fun showText(): String
}
