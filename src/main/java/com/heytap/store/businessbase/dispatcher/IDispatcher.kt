/*
 * Supplies an integer appType; the companion defines three app-type codes, 0 to 2.
 */
package com.heytap.store.businessbase.dispatcher

 interface IDispatcher {

    val appType: Int

    companion object {

        const val INDIA = 0

        const val SAAS = 1

        const val AP = 2
    }
}
