/*
 * Lists client kinds PC, app and H5, each with an integer code.
 */
package com.heytap.store.product.http.response.category

enum class DeviceType(val value: Int) {
    PC(1),
    APP(2),
    H5(3)
}
