/*
 * Ten order kinds, coded by consecutive integers 1 through 10, NORMAL to SEC_KILL.
 */
package com.heytap.usercenter.bean

enum class OrderType(val type: Int){
    NORMAL(1),
    RUSH(2),
    THIRD(3),
    SERVICE(4),
    PRE_ORDER(5),
    PICK_UP(6),
    POINT(7),
    MEMBER_ORDER(8),
    TOURIST_ORDER(9),
    SEC_KILL(10)
}
