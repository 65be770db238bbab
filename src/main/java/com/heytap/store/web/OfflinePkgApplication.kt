/*
 * Keeps the application Context weakly in one process-wide holder; init stores it and onDestroy
 * clears it.
 */
package com.heytap.store.web

import android.annotation.SuppressLint
import android.content.Context
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object OfflinePkgApplication {

    private var mContext: WeakReference<Context>? = null

    val context: Context?
        get() = mContext?.get()

    fun init(context: Context?) {
        // Only the application context is kept, and a null argument clears the reference just as
        // onDestroy does.
        mContext = context?.applicationContext?.let { WeakReference(it) }
    }

    fun onDestroy() {
        mContext = null
    }
}
