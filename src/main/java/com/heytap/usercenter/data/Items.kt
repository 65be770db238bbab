/*
 * Plain holder of four string fields, each defaulting to empty.
 */
package com.heytap.usercenter.data

data class Items(
        var checksum: String? = "",
        var no: String? = "",
        var client: String? = "",
        var time: String? = ""
)
