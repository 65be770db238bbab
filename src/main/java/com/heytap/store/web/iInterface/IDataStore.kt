/*
 * Key-value contract for storing and reading string data by key.
 */
package com.heytap.store.web.iInterface

interface IDataStore {
    fun putStringData(key: String, value: String)
    fun getStringData(key: String): String
}
