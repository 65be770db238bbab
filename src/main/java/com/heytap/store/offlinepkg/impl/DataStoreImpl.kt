/*
 * Backs the offline-package IDataStore with EasyDataStore, passing keys and values straight
 * through, with an empty default for keys that are absent.
 */
package com.heytap.store.offlinepkg.impl

import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.web.iInterface.IDataStore

/**
 * The offline-package engine keeps its package history in the app's EasyDataStore.
 */
class DataStoreImpl : IDataStore {
    override fun putStringData(key: String, value: String) {
        EasyDataStore.putStringData(key, value)
    }

    override fun getStringData(key: String): String = EasyDataStore.getStringData(key, "")
}
