/*
 * Gives presale buying its integer code 7, the only defined value.
 */
package com.heytap.usercenter.bean

enum class BuyType(val type: Int){
     PRESALE(7)
}
