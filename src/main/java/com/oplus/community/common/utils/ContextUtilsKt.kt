/*
 * finishWithResult sets the result, with or without a data Intent, before finishing the Activity,
 * and hasPermission reports whether a runtime permission is currently granted.
 */
@file:JvmName("ContextUtilsKt")

package com.oplus.community.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Activity.finishWithResult(resultCode: Int, data: Intent? = null) {
    if (data == null) {
        setResult(resultCode)
    } else {
        setResult(resultCode, data)
    }
    finish()
}

fun Context.hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
