package com.oplus.community.common.utils

import android.content.Context

/**
 * The context the community SDK reads its texts from when it runs inside the store: the
 * application context, so pages and dialogs follow the store's locale.
 */
val Context.contextForStoreSDK: Context?
    get() = applicationContext ?: this
