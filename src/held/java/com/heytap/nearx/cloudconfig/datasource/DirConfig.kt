/*
 * Manages the on-disk storage of cloud configuration data for one product and process, and builds
 * every directory name, database name prefix and shared-preferences key from the product id, the
 * process name, the environment and a hash of the match conditions. Version numbers and flags go
 * to a DirConfigSp store opened under that preference key. Config files live in a
 * conditions-specific directory, and databases are found by prefix in the context's database list.
 * needCompatibles must run before anything reads conditionDires, because it initializes that field
 * and may switch every name to the second conditions object. validateLocalConfigs scans stored
 * data, keeps the newest version of each config id and deletes older copies.
 */
package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import com.heytap.common.Logger
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.api.IFilePath
import com.heytap.nearx.cloudconfig.bean.ConfigData
import com.heytap.nearx.cloudconfig.device.MatchConditions
import com.heytap.nearx.cloudconfig.util.LogUtils
import com.heytap.nearx.cloudconfig.util.ProcessProperties
import com.heytap.nearx.cloudconfig.util.md5
import java.io.File
import java.io.FilenameFilter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Both MatchConditions parameters are hashed into their own conditions directory name, and
 * needCompatibles decides which of the two the instance ends up using.
 */
class DirConfig(
    private val context: Context,
    env: Env = Env.TEST,
    productId: String,
    configRootDir: String,
    val matchConditions: MatchConditions? = null,
    private val logger: Logger? = null,
    private val networkChangeUpdateSwitch: Boolean,
    processName: String = "",
    val matchConditiones: MatchConditions? = null
) : IFilePath {
    private var isComposite = false
    /**
     * String concatenation with a null result appends "null", so a null matchConditions gives
     * "Nearxnull". The field is mutable because needCompatibles may replace it.
     */
    private var conditionDirName: String = NEARX + matchConditions?.toString()?.md5()
    private val conditionDirNames: String = NEARX + matchConditiones?.toString()?.md5()
    /**
     * Assigned only inside needCompatibles. fileConfigDir, tempConfigDir, createTempConfigDir and
     * filePath types 2 and above all read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var conditionDires: File
    var netWorkChangeState = -1
    val netWorkChangeSettingState: Boolean
        get() = networkChangeUpdateSwitch
    /**
     * For example, productId "p1", process "com.app" and a debug env give "p1_com.app_test".
     */
    private var configDirName: String = productId + "_" + (if (processName.isEmpty()) {
        ProcessProperties.getProcessName(context)
    } else {
        processName
    }) +
            (if (env.isDebug()) "_test" else "")

    /**
     * Database names are this prefix plus "id@version", for example
     * "Nearx_p1_com.app_test_Nearx<hash>_abc@3". configInfo later cuts exactly this prefix length
     * off to recover the id.
     */
    private var databasePrefix: String = "Nearx_${configDirName}_${conditionDirName}_"
    /**
     * Every conditions set shares the "CloudConfig@Nearx_<hash of configDirName>_" start and
     * differs only in the suffix, which is what lets clearOtherConditionsConfig find the
     * preference files of other conditions.
     */
    private var sharePreferenceKey =
        "CloudConfig@Nearx_${configDirName.md5()}_$conditionDirName"
    private var dirSp: DirConfigSp = DirConfigSp(context, sharePreferenceKey)

    internal fun updateDimen(dimen: Int) {
        dirSp.putInt(DIMEN_KEY, dimen)
    }

    internal fun productVersion() = dirSp.getInt(PRODUCT_KEY, 0)

    internal fun updateProductVersion(productMaxVersion: Int) {
        dirSp.putInt(PRODUCT_KEY, productMaxVersion)
        print("update product version. {$PRODUCT_KEY -> $productMaxVersion}", "DataSource")
    }

    internal fun dimen(): Int {
        return dirSp.getInt(DIMEN_KEY, 0)
    }

    /**
     * Flags use the key "id_version" (for example "abc_3"), while config versions use the bare
     * configId as key, all in the same store.
     */
    internal fun isAssetsHandled(configId: String, configVersion: Int): Boolean {
        return dirSp.getBoolean("${configId}_$configVersion", false)
    }

    internal fun markAssetsHandled(configId: String, configVersion: Int) {
        dirSp.putBoolean("${configId}_$configVersion", true)
    }

    internal fun configVersion(configId: String, defaultVersion: Int = 0) =
        dirSp.getInt(configId, defaultVersion)

    internal fun updateConfigVersion(configId: String, versionCode: Int) {
        dirSp.putInt(configId, versionCode)
    }

    private val sharedPreferenceDir: File by lazy {
        File(context.dataDir, SHARED_PREF)
    }

    /**
     * The directory is created on first access. A custom root is tried first, and if mkdirs fails
     * it falls back to the app-private getDir directory.
     */
    private val configDir: File by lazy {
        if (configRootDir.isNotEmpty()) {
            var file = File(configRootDir + File.separator + configDirName)
            if (!file.exists() && !file.mkdirs()) {
                print("create Dir[" + file + "] failed.., use Default Dir")
                file = context.getDir(configDirName, Context.MODE_PRIVATE)
            }
            file

        } else {
            context.getDir(configDirName, Context.MODE_PRIVATE)
        }
    }
    private val conditionDir: File by lazy {
        // Touching configDir here creates the parent first, so a single-level mkdir is enough.
        File(configDir.toString() + File.separator + conditionDirName)
                .apply {
                    if (!exists()) {
                        this.mkdir()
                    }
                }
    }
    private val conditionDirs: File by lazy {
        File(configDir.toString() + File.separator + conditionDirNames)
                .apply {
                    if (!exists()) {
                        this.mkdir()
                    }
                }
    }

    /**config directory**/
    private val fileConfigDir: File by lazy {
        // lazy caches the first result, so this must be read only after needCompatibles has set
        // conditionDires, and later changes to conditionDires do not move it.
        File(conditionDires.toString() + File.separator + DIR_FILE).apply {
            if (!exists()) {
                this.mkdir()
            }
        }
    }



    /**temporary data directory**/
    private val tempConfigDir: File by lazy {
        File(conditionDires.toString() + File.separator + DIR_TEMP).apply {
            if (!exists()) {
                this.mkdirs()
            }
        }
    }

    /**
     * Example: configId "abc", version 3, type 2 gives "<files dir>/Nearx_abc@3", and type 1 gives
     * the app database path of databasePrefix + "abc@3". Other types get a random UUID and the
     * suffix, so each call returns a distinct temp path.
     */
    override fun filePath(configId: String, configVersion: Int, configType: Int, endfix: String): String {
        val config = "${configId}@${configVersion}"
        return when (configType) {
            1 -> context.getDatabasePath(databasePrefix + config).absolutePath
            2 -> "${fileConfigDir}${File.separator}Nearx_$config"
            3 -> "${fileConfigDir}${File.separator}${File.separator}Nearx_$config"
            else -> "${createTempConfigDir()}${File.separator}Nearx_$config" + "_${UUID.randomUUID()}_$endfix"
        }
    }

    /**
     * 检测临时目录，方便存放配置文件时候临时存储
     */
    private fun createTempConfigDir(): File {
        // The path is rebuilt on every call, so it follows the current conditionDires and
        // recreates the directory if it was removed.
        val fileDir = "${conditionDires.toString() + File.separator + DIR_TEMP}"
        return File(fileDir).apply {
            if (!exists()) {
                this.mkdirs()
            }
        }
    }

    /**
     * 验证本地数据源
     */
    fun validateLocalConfigs(file: File): List<ConfigData> {
        val configList = CopyOnWriteArrayList<ConfigData>()
        // Names must be "Nearx_" + letters, digits, "_" or "-" + "@" + digits. Plain files count
        // as type 2 and directories as type 3.
        val listFiles = file.listFiles(FilenameFilter { _, name -> REGEX.matches(name) })
        listFiles?.forEach {
            print(">> local cached fileConfig is $it")
            if (it.isFile) {
                validateConfig(2, configList, it)
            } else {
                validateConfig(3, configList, it)
            }
        }
        // Only databases carrying the current prefix are considered, so databases of other
        // conditions sets are left alone here.
        val databaseNames = context.databaseList().filter { it.matches("^${databasePrefix}\\S+@\\d+$".toRegex()) }
        databaseNames.forEach {
            print(">> find local config database is [$it]")
            validateConfig(1, configList, File(it))
        }
        // validateConfig inserts a newer version at index 0 without removing the older entry.
        // Example: abc@2 is found, then abc@5, giving [abc@5, abc@2], and distinctBy keeps the
        // first, abc@5.
        return configList.distinctBy { it.configId }
    }

    /**
     * 验证本地数据源
     */
    fun validateLocalConfigs(): List<ConfigData> {
        val configList = CopyOnWriteArrayList<ConfigData>()
        val listFiles = fileConfigDir.listFiles(FilenameFilter { _, name -> REGEX.matches(name) })
        listFiles?.forEach {
            print(">> local cached fileConfig is $it")
            if (it.isFile) {
                validateConfig(2, configList, it)
            } else {
                validateConfig(3, configList, it)
            }
        }
        val databaseNames = context.databaseList().filter { it.matches("^${databasePrefix}\\S+@\\d+$".toRegex()) }
        databaseNames.forEach {
            print(">> find local config database is [$it]")
            validateConfig(1, configList, File(it))
        }
        return configList.distinctBy { it.configId }
    }

    private fun clearSharePreferenceCache(name:String){
        // commit writes synchronously, so the preference file is empty before this method returns.
        val sharePreferenceCache = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        sharePreferenceCache.run {
            edit().apply {
                clear()
                commit()
            }
        }
    }

    /**
     * 根据配置类型来判断配置信息，返回 Pair<String, Int>
     *
     * @param type 配置数据文件的配置类型
     * @param config 配置文件本身，用File表示
     */
    private fun configInfo(type: Int, config: File): Pair<String, Int> {
        // Types 2 and 3 drop the 6 characters of "Nearx_", and databases drop databasePrefix. For
        // example, "Nearx_abc@3" becomes "abc@3" and then ["abc", "3"].
        val configFullId = config.name.substring(
                when (type) {
                    3, 2 -> "${NEARX}_".length
                    else -> databasePrefix.length
                })
                .split("@")

        val configId = configFullId.first()
        // A version part that is not a number becomes 0.
        val configVersion = configFullId.last().toIntOrNull() ?: 0
        return Pair(configId, configVersion)
    }

    /**
     * 验证单个配置数据源，并删除旧版本的数据源
     */
    private fun validateConfig(type: Int, configList: MutableList<ConfigData>, config: File) {
        // Inside apply, first is the config id and second is the version parsed from the name.
        configInfo(type, config).apply {
            configList.firstOrNull { it.configId == first }
                    ?.run {
                        // The lower version loses. If the entry already listed is older, its
                        // stored data is deleted and the new version is put at the front. If it is
                        // equal or newer, the file just found is deleted instead.
                        if (this.configVersion < second) {
                            // 本版本更优
                            val deleteConfig = File(filePath(first, this.configVersion, type))
                            deleteConfig(type, deleteConfig)
                            print("delete old data source($type): $deleteConfig")
                            configList.add(0, ConfigData(first, type, second))
                        } else {
                            // 已有版本不低于本版本
                            print("delete old data source($type): $this")
                            deleteConfig(type, config)
                        }
                    }
                    ?: configList.add(ConfigData(first, type, second))
        }
    }

    private fun deleteConfig(configType: Int, configFile: File) {
        // Type 1 entries are databases and are removed by name through the context. Everything
        // else is removed as a file.
        if (configType == 1) {
            context.deleteDatabase(configFile.name)
        } else {
            configFile.delete()
        }
    }

    private fun deleteFile(file: File) {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                deleteFile(it)
            }
        }
        file.delete()
    }

    private fun print(message: String, tag: String = "DirData") {
        logger?.d(tag, message)
    }

    /**
     * 清除配置数据源
     *
     * @param configId 配置唯一 id
     * @param configType 配置的类型
     * @param configFile 配置数据实体，以File表示
     */
    internal fun clearConfig(configId: String, configType: Int, configFile: File) {
        when (configType) {
            1 -> {//删除数据库
                //可能会同时存在多个不同版本的数据库，所以也需要删除以前版本
                val list = context.databaseList().filter {
                    // Every version of this config's database under the current prefix matches,
                    // not only the one passed in.
                    it.matches("^$databasePrefix$configId@\\d+\$".toRegex())
                }
                list.forEach { dbName ->
                    context.deleteDatabase(dbName)
                    print("delete old data source($configType): $dbName")
                }
            }
            else -> {//删除文件
                // All sibling files named "Nearx_<id>@<digits>" are removed, so every stored
                // version of the id is deleted.
                configFile.parentFile?.listFiles(FilenameFilter { _, name ->
                    name.matches("^Nearx_$configId@\\d+\$".toRegex())
                })?.forEach {
                    it.delete()
                    print("delete old data source($configType): $it")
                }
            }
        }
        // Clears the stored version so configVersion returns its default afterwards.
        dirSp.remove(configId)
    }

    /**
     * 清除其他 conditions 的数据源信息
     */
    fun clearOtherConditionsConfig() {
        // Every "Nearx"-prefixed directory except the active one is deleted, including the unused
        // one of the two conditions directories.
        configDir.listFiles()
                .filter { it.name.startsWith(NEARX) && it.name != conditionDirName }
                .forEach { item ->
                    print("delete other conditions file source: $item")
                    deleteFile(item)
                }
        context.databaseList()
                .filter { it.matches("Nearx_${configDirName}_\\S+@\\d+$".toRegex()) && !it.matches("^${databasePrefix}\\S+@\\d+$".toRegex()) }
                .forEach { item ->
                    print("delete other conditions data source: $item")
                    context.deleteDatabase(item)
                }
        dirSp.spDir?.listFiles { _, name ->
            name.startsWith("CloudConfig@Nearx_${configDirName.md5()}_") && name != sharePreferenceKey + ".xml"
        }?.forEach { item ->
            print("delete other conditions sharedPreference: $item")
            // The preference contents are cleared through DirConfigSp before the XML file itself
            // is deleted.
            dirSp.clearSharePreferenceCache(context, File(item.name).nameWithoutExtension)
            item.delete()
        }
    }

    fun needCompatibles(): Boolean {
        // Only the first call inspects disk. Every later call returns true, whatever the first
        // call decided.
        if (!isComposite) {
            isComposite = true
            print("needCompatibles need to do it firstly !")
            val nameFile = File.separator
            val fileConditionDir = File(conditionDir.toString() + nameFile + DIR_FILE)
            conditionDires = conditionDir
            val fileConditionDirs = File(conditionDirs.toString() + nameFile + DIR_FILE)
            when {
                // The primary conditions directory wins if its files dir exists. The alternate is
                // used only when the primary is missing and the alternate is present. Otherwise
                // the primary is used.
                fileConditionDir.exists() -> {
                    // The returned list is ignored. The call is made so that lower versions in
                    // that directory get deleted.
                    validateLocalConfigs(fileConditionDir)
                    conditionDires = conditionDir
                    return false
                }
                fileConditionDirs.exists() -> {
                    validateLocalConfigs(fileConditionDirs)?.let {
                        LogUtils.d("DirConfig", "ready to use compatible config and direction !")
                        conditionDirName = conditionDirNames
                        conditionDires = conditionDirs
                        // Every name derived from the conditions directory is rebuilt, so files,
                        // databases and preferences all point at the alternate set.
                        databasePrefix = "${NEARX}_${configDirName}_${conditionDirName}_"
                        sharePreferenceKey = "CloudConfig@Nearx_${configDirName.md5()}_$conditionDirName"
                        // A new store is opened so that later version and flag reads come from the
                        // alternate preference file.
                        dirSp = DirConfigSp(context, sharePreferenceKey)
                        return true
                    }
                }
                else -> {
                    conditionDires = conditionDir
                    return false
                }
            }
        } else {
            print("needCompatibles needn't do it again !")
            return true
        }
        return false
    }

    companion object {
        const val SHARED_PREF = "shared_prefs"
        const val MMKV_PREF = "mmkv"

        private const val CONFIG_DEFAULT = "CloudConfig@Nearx"
        /**
         * Matches stored config names such as "Nearx_abc@3", but not temp names, which add
         * "_<uuid>_<suffix>".
         */
        private val REGEX = Regex("^Nearx_[A-Za-z0-9_-]+@\\d+$")

        private const val PRODUCT_KEY = "ProductVersion"
        private const val DIMEN_KEY = "ConditionsDimen"

        private const val NEARX = "Nearx"
        private const val DIR_DATABASE = "database"
        private const val DIR_FILE = "files"
        private const val DIR_TEMP = "temp"
    }
}
