/*
 * Links a screen to the GlobalPresenter's check-in reminder setting. Callers start requests
 * through getUserSettings, reminderForCheckIn and cancelReminderForCheckIn. The results come back
 * as LiveData, which initObserver observes and hands to the optional callbacks. Error results from
 * any of the three streams are shown as toasts. After a reminder is successfully turned on or off,
 * the cached user settings object is updated in place, so later reads of userSettings show the new
 * switch state.
 */
package com.oplus.community.common.entity

import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.BaseApp
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.showToast

class CheckInReminderHelper(
    private val displayCheckInReminderCallback: ((isSwitch: Boolean) -> Unit)? = null,
    private val reminderCheckInCallback: ((reminderResult: Boolean) -> Unit)? = null,
    private val cancelReminderCheckInCallback: ((cancelReminderResult: Boolean) -> Unit)? = null,
) {
    /**
     * Fetched once when the helper is built; all requests and observers go through this presenter.
     */
    val globalPresenter: GlobalPresenter = BaseApp.getGlobalPresenter()

    fun getUserSettings() {
        globalPresenter.getUserSettings()
    }

    /**
     * Each call adds three new observers bound to owner's lifecycle, so calling it twice with the
     * same owner makes every callback fire twice per result.
     */
    fun initObserver(owner: LifecycleOwner) {
        globalPresenter.userSettings.observe(owner) { result ->
            when (result) {
                is Result.Success<UserSettings> -> {
                    displayCheckInReminderCallback?.invoke(result.data.signReminderSwitch)
                }
                is Result.Error -> {
                    result.exception.showToast()
                }
                else -> {
                    // do nothing
                }
            }
        }
        globalPresenter.reminderLiveData.observe(owner) { result ->
            when (result) {
                is Result.Success<Boolean> -> {
                    // The Boolean reports whether turning the reminder on succeeded; the callback
                    // always receives it, but the cached switch changes only when it is true.
                    val isSignReminderSwitch = result.data
                    reminderCheckInCallback?.invoke(isSignReminderSwitch)
                    if (isSignReminderSwitch) {
                        modifyCheckInReminderState(true)
                    }
                }
                is Result.Error -> {
                    result.exception.showToast()
                }
                else -> {
                    // do nothing
                }
            }
        }
        globalPresenter.cancelReminderLiveData.observe(owner) { result ->
            when (result) {
                is Result.Success<Boolean> -> {
                    // This mirrors the turn-on path: on true, the cached switch is set to false.
                    val isSignReminderSwitch = result.data
                    cancelReminderCheckInCallback?.invoke(isSignReminderSwitch)
                    if (isSignReminderSwitch) {
                        modifyCheckInReminderState(false)
                    }
                }
                is Result.Error -> {
                    result.exception.showToast()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Changes the UserSettings object inside the current value instead of posting a new value, so
     * observers are not notified; if the value is null, loading or an error, nothing changes.
     */
    private fun modifyCheckInReminderState(isSwitch: Boolean){
        val result = globalPresenter.userSettings.value
        if(result is Result.Success){
            result.data.signReminderSwitch = isSwitch
        }
    }

    fun reminderForCheckIn() {
        globalPresenter.reminderForCheckIn()
    }

    fun cancelReminderForCheckIn() {
        globalPresenter.cancelReminderForCheckIn()
    }
}
