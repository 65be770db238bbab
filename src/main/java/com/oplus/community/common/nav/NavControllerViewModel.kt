/*
 * Shares the current NavController as LiveData of Event values, for observers such as
 * EventObserver.
 */
package com.oplus.community.common.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

class NavControllerViewModel : ViewModel() {
    val currentNavController = MutableLiveData<Event<NavController>>()
}
