/*
 * Trade status codes; values are not consecutive, jumping from 0 to 3.
 */
package com.heytap.usercenter.bean

enum class TradeStatus(val type: Int){
    INITIAL(-1),
    PENDING(0),
    PROCESSING(3)
}
