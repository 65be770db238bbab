/*
 * Supplies a TapManifest for a plugin config by reading a directory on disk and pairing each
 * listed plugin with a file in that directory. queryEntities first turns certain negative download
 * steps in ConfigTrace into a single manifest with no plugins. Otherwise it decodes the
 * TapManifest file, keeps only the plugins that have a matching file and sets each plugin's path
 * to that file. A single listener registered through observeFileChanged receives the config id and
 * directory whenever onConfigChanged finds a new existing directory. It is also notified at
 * registration when the state is already present or failed.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.PluginInfo
import com.oplus.nearx.cloudconfig.bean.TapManifest
import com.oplus.nearx.cloudconfig.bean.isExist
import com.oplus.nearx.cloudconfig.bean.isFailed
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class EntityPluginFileProvider(private val configTrace: ConfigTrace) : EntityProvider<TapManifest> {

    private val configId = configTrace.configId


    /**
     * Taken from the trace at construction and replaced only by onConfigChanged, when the trace's
     * current path exists.
     */
    private var configFile: File = File(configTrace.configPath)

    override fun hasInit(): Boolean {
        return configFile.exists()
    }


    private var fileListener: ((String, File) -> Unit)? = null

    fun observeFileChanged(fileListener: (String, File) -> Unit) {
        // Registering the same listener again does nothing, so it is not notified twice.
        if (this.fileListener == fileListener) return
        this.fileListener = fileListener
        // The immediate notify gives a late observer the current directory when the config has
        // already loaded or failed.
        if (isExist(configTrace.state) || isFailed(configTrace.state)) {
            notifyFileChanged()
        }
    }

    private fun notifyFileChanged() {
        fileListener?.invoke(configId, configFile)
    }


    override fun onConfigChanged(configId: String, version: Int, moduleName: String) {
        // The moduleName argument is not used; the path always comes from configTrace.
        val tempFile = File(configTrace.configPath)
        if (configTrace.configId == configId && tempFile.exists()) {
            configFile = tempFile
            notifyFileChanged()
        }
    }

    @Throws(IOException::class)
    override fun queryEntities(queryParams: EntityQueryParams): List<TapManifest> {
        val result = CopyOnWriteArrayList<TapManifest>()
        val pluginMap = ConcurrentHashMap<String, String>()
        val resultList = CopyOnWriteArrayList<PluginInfo>()
        // A matched download step fills result with one manifest, which is returned at once
        // without touching the disk.
        downloadExceptionHandle(result)
        if (result.isNotEmpty()) return result

        if (configFile.exists() && configFile.isDirectory) {
            configFile.listFiles()?.forEach {
                // Names within a directory are unique, so at most one TapManifest is decoded and
                // result[0] below is that manifest.
                if (it.name == "TapManifest") {
                    val byteArray = it.readBytes()
                    if (it.canRead() && byteArray.isNotEmpty()) {
                        result.add(TapManifest.ADAPTER.decode(byteArray))
                    }
                } else {
                    pluginMap[it.name] = it.absolutePath
                }
            }
            // Without a readable TapManifest in the directory, a default empty manifest is returned.
            if (result.isEmpty()) return listOf(TapManifest())
            // Each plugin entry is rebuilt with the path of its matching file.
            result[0].pluginList.forEachIndexed { _, pluginInfo ->
                val tempMap = LinkedHashMap<String, String>()
                pluginMap.entries.filter {
                    // Matches plugin files by substring of pluginName, so a null name matches
                    // every file. A plugin with no matching file is left out.
                    it.key.contains(pluginInfo.pluginName ?: "")
                }.forEach {
                    tempMap += it.toPair()
                }
                // Takes the first matching path in pluginMap's iteration order; for example,
                // pluginName "a" with files "a.apk" and "ba.so" matches both, and only one path is
                // kept.
                val value = tempMap.values.firstOrNull() ?: return@forEachIndexed
                resultList.add(
                    pluginInfo.copy(
                        pluginName = pluginInfo.pluginName,
                        md5 = pluginInfo.md5,
                        path = value
                    )
                )
            }
            // The decoded manifest is replaced by one that lists only the matched plugins, with
            // downloadFailed true and loadResut 0.
            result[0] = result[0].copy(
                pluginList = resultList,
                downloadFailed = true,
                loadResut = 0
            )
        } else {
            // A missing path or a plain file yields a default manifest, as a directory without a
            // TapManifest does.
            return listOf(TapManifest())
        }
        return result

    }

    private fun downloadExceptionHandle(
        result: MutableList<TapManifest>
    ) {
        // Steps -8, -3, -2 and -1 each add one manifest with this configId and no plugins. For
        // example, step -2 gives artifactVersion -3 and loadResut 2, while -8 and -1 keep the
        // trace's configVersion with loadResut 1. Any other step adds nothing.
        when (configTrace.currStep) {
            -8 -> result.add(
                TapManifest(
                    artifactId = this@EntityPluginFileProvider.configId,
                    artifactVersion = configTrace.configVersion,
                    pluginList = emptyList(),
                    extInfo = null,
                    downloadFailed = false,
                    loadResut = 1
                )
            )
            -3 -> result.add(
                TapManifest(
                    artifactId = this@EntityPluginFileProvider.configId,
                    artifactVersion = -2,
                    pluginList = emptyList(),
                    extInfo = null,
                    downloadFailed = false,
                    loadResut = 1
                )
            )
            -2 -> result.add(
                TapManifest(
                    artifactId = this@EntityPluginFileProvider.configId,
                    artifactVersion = -3,
                    pluginList = emptyList(),
                    extInfo = null,
                    downloadFailed = false,
                    loadResut = 2
                )
            )
            -1 -> result.add(
                TapManifest(
                    artifactId = this@EntityPluginFileProvider.configId,
                    artifactVersion = configTrace.configVersion,
                    pluginList = emptyList(),
                    extInfo = null,
                    downloadFailed = false,
                    loadResut = 1
                )
            )
        }
    }

}
