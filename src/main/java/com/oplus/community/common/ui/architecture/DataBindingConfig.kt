/*
 * Holds the layout and the binding variables of a page, filled by chained calls.
 */
package com.oplus.community.common.ui.architecture

import android.util.SparseArray
import androidx.annotation.LayoutRes

/**
 * The layout of a page and the variables (BR id to value) set on its binding when it is made.
 */
class DataBindingConfig(@LayoutRes val layout: Int) {

    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, value: Any): DataBindingConfig {
        // The first value for an id wins: adding id 5 with A and then with B keeps A.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, value)
        }
        return this
    }
}
