/*
 * Toggles a named push setting through the repository and emits the outcome, wrapped in an Event,
 * to the LiveData scope.
 */
package com.oplus.community.data.viewmodel

import androidx.lifecycle.LiveDataScope
import com.oplus.community.common.nav.Event
import com.oplus.community.common.result.Result

private suspend fun pushSwitchLiveData(
    presenter: AppGlobalPresenter,
    liveDataScope: LiveDataScope<Event<Pair<String, Any>>>,
    args: Pair<String, Boolean>
) {
    val result = presenter.globalRepository.openPush(args.first, args.second)
    // On failure the emitted pair carries the exception instead of the Boolean, so observers must
    // check its type. On success the original pair is emitted again.
    when (result) {
        is Result.Error -> liveDataScope.emit(Event(Pair(args.first, result.exception as Any)))
        is Result.Success -> liveDataScope.emit(Event(args))
    }
}
