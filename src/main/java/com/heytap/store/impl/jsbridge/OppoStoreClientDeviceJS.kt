/*
 * Exposes device-related methods to page JavaScript. openNavigationApp parses the location JSON
 * into LocationEntity on the UI thread and shows its text as a bottom toast through AppService; if
 * the catch below triggers, it shows an error toast instead. startNavigationApp opens a geo URI in
 * one fixed map package.
 */
package com.heytap.store.impl.jsbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.impl.entity.GeoInfoEntity
import com.heytap.store.impl.entity.LocationEntity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import org.json.JSONException

class OppoStoreClientDeviceJS(private val context: Context) {
    @JavascriptInterface
    fun openDeviceTestingSdk() {

    }

    @JavascriptInterface
    fun openNavigationApp(locationInfoJson: String) {
        // The bridge calls in on a background thread, so the toast work is posted to the UI
        // thread.
        runOnUiThread {
            try {
                // 解析JSON数据
                val geoInfo = Gsons.fromJson(locationInfoJson, LocationEntity::class.java)

                // Because LocationEntity is a data class, its toString lists latitude, longitude
                // and destination.
                HTAliasRouter.getInstance().getService(AppService::class.java)?.showToastAtBottom(context,geoInfo.toString())


            } catch (e: JSONException) {
                e.printStackTrace()
                LogUtils.e("Failed to parse JSON data")
                HTAliasRouter.getInstance().getService(AppService::class.java)?.showToastAtBottom(context, "Failed to parse JSON data")
            }
        }
    }

    private fun startNavigationApp(geoInfo: GeoInfoEntity) {
        // A null or empty geo string returns without launching anything.
        if (geoInfo.geo.isNullOrEmpty()) return
        val gmmIntentUri: Uri = Uri.parse(geoInfo.geo)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // startActivity is called only when an activity resolves, which avoids
        // ActivityNotFoundException when the map package is absent.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        }
    }

}
