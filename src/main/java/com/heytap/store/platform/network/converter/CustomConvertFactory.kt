/*
 * Holds one optional converter factory; getConvertFactory returns null until initConvertFactory is
 * called, and each later call replaces it.
 */
package com.heytap.store.platform.network.converter

import retrofit2.Converter

object CustomConvertFactory {
    private var factory: Converter.Factory? = null

    fun getConvertFactory(): Converter.Factory? {
        return factory
    }

    fun initConvertFactory(factory: Converter.Factory) {
        this.factory = factory
    }

}
