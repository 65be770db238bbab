/*
 * Lets any UI part request permission prompting: each doApplyPermissions call posts a new one-off
 * Event to applyPermissions for an observer.
 */
package com.oplus.community.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oplus.community.common.nav.Event

class ApplyPermissionsViewModel : ViewModel() {

    private val _applyPermissions = MutableLiveData<Event<Unit>>()
    fun doApplyPermissions() {
        // Assigning value is LiveData's setValue, which must be called on the main thread.
        _applyPermissions.value = Event(Unit)
    }

    val applyPermissions: LiveData<Event<Unit>> get() = _applyPermissions
}
