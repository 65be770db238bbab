/*
 * Caches a persisted soft-keyboard height: a coroutine launched at construction mirrors the
 * DataStore flow into memory, getHeight reads that cache, and setHeight updates cache and store
 * together.
 */
package com.oplus.community.common.utils

import com.oplus.community.datastore.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KeyboardHeightRepository(

    coroutineScope: CoroutineScope,

    ) {

    private var savedHeight: Int = 0

    init {

        coroutineScope.launch {

            DataStore.getFlow(
                "key_soft_keyboard_height",

                0,

                ).collectLatest { value ->

                savedHeight = value

            }

        }

    }

    fun getHeight(defaultValue: Int): Int {

        // Zero or negative means no height recorded, so the caller's default wins.
        if (savedHeight > 0) {

            return savedHeight

        }

        return defaultValue

    }

    fun setHeight(value: Int) {

        savedHeight = value

        DataStore.put("key_soft_keyboard_height", value)

    }

}
