package com.platform.usercenter.account.third

import android.content.Context
import androidx.lifecycle.LiveData
import com.platform.usercenter.account.third.api.ITrafficProvider
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.provider.Empty

/**
 * No-op ITrafficProvider: reports no traffic login and returns an absent LiveData, so callers need
 * no null checks when carrier login is unavailable.
 */
class EmptyTrafficProvider : ITrafficProvider {
    override fun init(context: Context?) {
    }

    override fun hasTrafficLogin(): Boolean {
        return false
    }

    override fun trafficLogin(): LiveData<Resource<String>> {
        return AbsentLiveData.create(Empty.EMPTY)
    }
}
