/*
 * Callback handing back a possibly null PackageInfo when a lookup succeeds.
 */
package com.heytap.store.web.iInterface

import com.heytap.store.web.entity.PackageInfo

interface IPackageInfoCallback {
    fun onSuccess(info: PackageInfo?)
}
