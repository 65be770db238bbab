/*
 * Review codes where DISABLE is -1, WRITE is 0 and CHECK is 1.
 */
package com.heytap.usercenter.bean

enum class ReviewType(val type: Int){
    DISABLE(-1),
    WRITE(0),
    CHECK(1)
}
