/*
 * Keeps one configuration model in memory, filled from a local cache and refreshed by an
 * asynchronous HTTP download. Reading the model loads the cached JSON while the in-memory copy
 * still equals the default, then starts a download unless an earlier one succeeded. The download
 * callback caches the fetched text, parses it into the model and marks loading as done, so later
 * reads skip further downloads.
 */
package com.platform.usercenter.config

import android.app.Application
import androidx.annotation.WorkerThread
import com.platform.store.usercenter.core.IStore
import com.platform.store.usercenter.core.StoreFactory
import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider
import com.platform.usercenter.mctools.McBaseApp
import com.platform.usercenter.mctools.json.JsonUtil
import com.platform.usercenter.mctools.log.McLogUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ConfigManager {

    private const val LOG_TAG = "ConfigManager"

    private const val DEFAULT_JSON = "{}"

    private val configUrl by lazy {
        McCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''ixx&gx{|i|ak{&kge'ixx'eqWgxxg'eqWgxxgWkgfnao&b{gf")
    }

    /**
     * Set only in the download callback after the response body is read without error; it stays
     * false after failures, so each later cache load retries the download.
     */
    private var loadSuccess: Boolean = false
    private val empty = ConfigModel()
    /**
     * Starts as the default model; the value comparison with empty means a parsed model equal to
     * the defaults is treated as not yet loaded.
     */
    private var configModel: ConfigModel = empty
    private val context: Application by lazy { McBaseApp.getContext() }
    private val cacheProxy: IStore by lazy { StoreFactory.getDefaultCacheProxy(context) }
    private val cacheKey: String = "my_oppo_config"

    private fun downloadForFile() {
        McLogUtil.i(LOG_TAG, "start load my_oppo_config.json file")
        val client = OkHttpClient()
        val builder = Request.Builder()
        client.newCall(builder.url(configUrl).build())
            .enqueue(DownLoadCallback())
    }

    private fun fetchConfigFile() {
        if (loadSuccess) {
            return
        }
        downloadForFile()
    }

    @JvmStatic
    fun getConfigModel(): ConfigModel {
        return getConfigModelInner()
    }

    @WorkerThread
    private fun getConfigModelInner(): ConfigModel {
        if (configModel != empty) {
            return configModel
        }
        // The cache read happens on the calling thread; any download it starts runs on OkHttp's
        // dispatcher after enqueue.
        loadFileCache()
        return configModel
    }

    private fun loadFileCache() {
        McLogUtil.i(LOG_TAG, "load my_oppo_config cache file")
        val json = cacheProxy.getString(cacheKey, DEFAULT_JSON)
        // A null parse result leaves the current model unchanged.
        JsonUtil.stringToClass(json, ConfigModel::class.java)?.let {
            configModel = it
        }
        fetchConfigFile()
    }

    fun lazyInit() {
        loadFileCache()
    }

    private class DownLoadCallback : Callback {
        override fun onFailure(call: Call, exception: IOException) {
            McLogUtil.e(LOG_TAG, "start load my_oppo_config.json file failure")
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                McLogUtil.e(LOG_TAG, "start load my_oppo_config.json file failure ${response.code}")
                response.close()
                return
            }
            McLogUtil.i(LOG_TAG, "start load my_oppo_config.json file success")
            response.body?.byteStream()?.let { stream ->
                try {
                    val json = BufferedReader(InputStreamReader(stream)).use { reader ->
                        val line = reader.readLine()
                        cacheProxy.putString(cacheKey, line)
                        line
                    }
                    JsonUtil.stringToClass(json, ConfigModel::class.java)?.let {
                        configModel = it
                    }
                    // Set even when parsing yields null, as long as reading did not throw.
                    loadSuccess = true
                } catch (ex: Exception) {
                    McLogUtil.e(LOG_TAG, "my_oppo_config.json format json exception ${ex.message}")
                }
            }
        }
    }
}
