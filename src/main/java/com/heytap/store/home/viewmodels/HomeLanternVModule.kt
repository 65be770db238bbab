/*
 * Bindable holder for one lantern entry's image URL, title and title color, each set by its owner.
 */
package com.heytap.store.home.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.platform.mvvm.BaseViewModel

class HomeLanternVModule : BaseViewModel() {
    val imgUrl = ObservableField<String>()
    val title = ObservableField<String>()
    val titleColor = ObservableInt()
}
