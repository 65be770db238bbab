/*
 * Implements IDataReport by forwarding events to TrackApi, only while isReportOpen is true. It
 * reads the field-filter map and empty-data filter list from ConfigManagerDataHelper.
 */
package com.heytap.store.businessbase.analytics

import android.app.Application

import com.heytap.store.base.core.datareport.service.IDataReport
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.oplus.nearx.track.TrackApi

/**
 * Oppo自有平台上报实现
 */
class OBusDataReportImpl(val isReportOpen: Boolean) : IDataReport {
    override fun init(context: Application) {
        //Oppo提供的上报SDK内部无需实现初始化
    }

    /**
     * Looked up lazily on first use. If the router returns no AppService, onEvent falls back to
     * app id 0L.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    override fun onEvent(eventGroup: String, eventId: String, params: Map<String, Any?>?) {
        // A null params map drops the event even when reporting is open. An empty map is still
        // tracked.
        params?.let {
            if (isReportOpen) {
                TrackApi.getInstance(appService?.getTrackAppID() ?: 0L).track(eventGroup, eventId, params)
            }
        }
    }

    /**
     * Reads the helper's property on each call instead of caching it here.
     */
    override fun getReportFieldFilterMap(): Map<String, List<String>>? {
        return ConfigManagerDataHelper.reportFieldFilterMap
    }

    override fun getReportDataEmptyFilterList(): List<String>? {
        return ConfigManagerDataHelper.reportDataEmptyFilterList
    }
}
