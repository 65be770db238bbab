/*
 * Refund source code; REIRC, its only value, carries the integer 10.
 */
package com.heytap.usercenter.bean

enum class RefundFromType(val type: Int){
    REIRC(10)
}
