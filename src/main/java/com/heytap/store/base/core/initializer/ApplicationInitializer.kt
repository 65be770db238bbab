/*
 * A start-up step, handed the Application when its turn in the sequence comes.
 */
package com.heytap.store.base.core.initializer

import android.app.Application

/**
 * One step of the application's start, run by [com.heytap.store.base.core.StoreBaseApplication]
 * in the order it was added.
 */
interface ApplicationInitializer {
    fun initialize(application: Application)
}
