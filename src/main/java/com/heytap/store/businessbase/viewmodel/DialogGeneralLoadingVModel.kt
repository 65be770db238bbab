/*
 * Holds the loading dialog's message in an observable field, so bound views update whenever
 * setText is called.
 */
package com.heytap.store.businessbase.viewmodel

import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel

class DialogGeneralLoadingVModel : BaseViewModel() {
    val text = ObservableField<String>()

    fun setText(text: String) {
        this.text.set(text)
    }
}
