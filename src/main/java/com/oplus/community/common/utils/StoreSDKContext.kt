package com.oplus.community.common.utils

import android.content.Context

/**
 * The context the community SDK reads its texts from when it runs inside the store: the
 * application context, so pages and dialogs follow the store's locale.
 */
val Context.contextForStoreSDK: Context?
    get() = applicationContext ?: this

/**
 * The base context a community activity attaches (attachBaseContext): its own context with the
 * store's current configuration, so the page shows the store's locale.
 */
@JvmName("contextForStoreSDKOf")
fun Context?.getContextForStoreSDK(): Context? =
    this?.createConfigurationContext((applicationContext ?: this).resources.configuration)
