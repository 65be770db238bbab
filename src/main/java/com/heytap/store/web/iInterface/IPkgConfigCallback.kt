/*
 * Callback handing back a possibly null PackageConfig on success, with no failure path.
 */
package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageConfig

interface IPkgConfigCallback {
    fun onSuccess(info: PackageConfig?)
}
