/*
 * Bindable holder for a multi-grid cell's cover URL, title and subtitle and their colors, all set
 * by the owner.
 */
package com.heytap.store.home.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.platform.mvvm.BaseViewModel

class HomeMultiGridVModule : BaseViewModel() {
    val coverUrl = ObservableField<String>()
    val title = ObservableField<String>()
    val titleColor = ObservableInt()
    val subTitle = ObservableField<String>()
    val subTitleColor = ObservableInt()
    /**
     * A plain String rather than an observable, so a change made after binding is not pushed to
     * the view.
     */
    var style:String = ""
}
