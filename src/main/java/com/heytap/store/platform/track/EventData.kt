package com.heytap.store.platform.track

import android.os.Bundle

/**
 * One analytics report: its parameters as a [Bundle] ([data]), as a single string ([dataString],
 * for user properties) or as a typed value ([value]).
 */
class EventData<T> {
    var data: Bundle? = null
    var dataString: String? = null
    var value: T? = null
}
