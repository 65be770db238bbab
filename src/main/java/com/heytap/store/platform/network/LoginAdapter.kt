/*
 * Callback contract that receives a result of any type, possibly null.
 */
package com.heytap.store.platform.network

interface LoginAdapter {
    fun checkLogin(result:Any?)
}
