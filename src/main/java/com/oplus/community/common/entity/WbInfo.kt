/*
 * Immutable value holder pairing two strings with an integer.
 */
package com.oplus.community.common.entity

data class WbInfo(val firstName: String, val secondName: String, val thirdName: Int)
