/*
 * Holds app-wide state and lazily created services for the given Application. Each lazy property
 * builds its dependency on first access and keeps it: the device id is read from DataStore or
 * generated and saved, the store service is resolved through TheRouter and initialised with the
 * application, and the keyboard height repository shares mainScope. trackerAppState registers with
 * AppStateTracker, and on each move to background it records isBackground and backgroundTime for
 * other code to read.
 */
package com.oplus.community.common

import android.app.Application
import android.content.Context
import com.oplus.community.appstatetracker.AppStateTracker
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.utils.KeyboardHeightRepository
import com.oplus.community.common.utils.LogcatExporter
import com.oplus.community.common.utils.contextForStoreSDK
import com.oplus.community.common.utils.empty
import com.oplus.community.datastore.DataStore
import com.oplus.community.datastore.MemoryValueStore
import com.oplus.community.store.IStoreService
import com.therouter.TheRouter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CustomStartInitHelper(val application: Application) {
    var isBackground = false
    var backgroundTime: Long = 0
    var mUserInfo: UserInfo? = null
    val valueStore = MemoryValueStore()

    /**
     * If DataStore returns the default String.empty for key_uuid, a random UUID with its four
     * hyphens removed (36 characters becomes 32) is saved under that key. Later launches then
     * reuse the same id.
     */
    val uuid: String by lazy {
        DataStore.get("key_uuid", String.empty).let {
            if (it == String.empty) {
                UUID.randomUUID().toString().replace("-", "")
                    .also { me -> DataStore.put("key_uuid", me) }
            } else {
                it
            }
        }
    }

    /**
     * Stays null if TheRouter has no IStoreService. Otherwise initStore(application) runs once, on
     * the first read, because lazy caches the result.
     */
    val storeService: IStoreService? by lazy {
        TheRouter.get(IStoreService::class.java)?.apply {
            this.initStore(application)
        }
    }

    val logcatExporter: LogcatExporter by lazy {
        LogcatExporter()
    }

    var hasRequestService = true

    val mainScope: CoroutineScope by lazy {
        MainScope()
    }

    private var keyboardHeightRepositoryField: KeyboardHeightRepository? = null

    /**
     * Creates the repository on the first call, tied to mainScope. Later calls return that same
     * instance.
     */
    fun getKeyboardHeightRepository(): KeyboardHeightRepository {
        if (keyboardHeightRepositoryField == null) {
            keyboardHeightRepositoryField = KeyboardHeightRepository(mainScope)
        }
        return keyboardHeightRepositoryField!!
    }

    val realContext: Context?
        get() {
            return application.contextForStoreSDK
        }

    /**
     * Only the background callback changes state: it sets isBackground and stamps backgroundTime
     * with wall-clock milliseconds.
     */
    fun trackerAppState() {
        AppStateTracker.track(
            application,
            appTurnIntoForeground = {

            },
            appTurnIntoBackGround = {
                isBackground = true
                backgroundTime = System.currentTimeMillis()
            }
        )
    }
}
