/*
 * Callback receiving a PackageStatus on success, or a bare failure signal.
 */
package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageStatus

interface IConfigCallback {
    fun onSuccess(info: PackageStatus?)
    fun onFail()
}
