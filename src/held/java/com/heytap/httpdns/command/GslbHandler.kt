/*
 * Applies GSLB commands taken from a response header to per-host DNS settings. handleCommandAsync
 * parses the URL and header, then runs handleCommandLocked on the IO executor, with pendingCmdMap
 * allowing one run per host at a time. handleCommandLocked turns each entry into a CommandInfo and
 * feeds them to a GslbMachine in version order. It then runs the machine's global commands before
 * its host commands. Successful commands store their version in SharedPreferences, and
 * getVersionForHeader reports those versions back as host and global values.
 */
package com.heytap.httpdns.command

import android.content.SharedPreferences
import android.text.format.DateUtils
import com.heytap.common.bean.DnsType
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsCore
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

class GslbHandler(val httpDnsCore: HttpDnsCore) {
    companion object {

        /**
         * Used only for log text; unknown values print as the bare number.
         */
        private fun cmdToString(cmd: Int): String {
            return when (cmd) {
                1 -> "CMD_RESET_DN_UNIT_SET_1"
                2 -> "CMD_FORCE_LOCAL_DNS_2"
                3 -> "CMD_RESET_IP_LIST_3"
                4 -> "CMD_DIRECT_DN_UNIT_SET_4"
                5 -> "CMD_RESET_DN_LIST_5"
                6 -> "CMD_RESUME_HTTP_DNS_6"
                else -> "$cmd"
            }
        }

        val KEY_GSLB_CMD_VER_GLOBAL_EXEC_TIME =
            "gslb_cmd_ver_global_exec_time"
        val KEY_GSLB_CMD_VER_GLOBAL =
            "gslb_cmd_ver_global" // 单个cmd 执行后的cmd version可以，也作为下次拉取的cmd version起点
        /**
         * Prefix only; the host name is appended, so each host keeps its own version.
         */
        val KEY_GSLB_CMD_VER_HOST = "gslb_cmd_ver_host_"

        private const val TAG = "Glsb Command Handler"

        private const val CMD_VERSION_DELEMITER = ","
        private const val CMD_DELEMITER = ";"
    }

    private val deviceResource = httpDnsCore.deviceResource
    private val log = deviceResource.logger
    private val executor: ExecutorService = deviceResource.ioExecutor

    /**
     * 记录正在执行cmd的host及其headerValue
     */
    private val pendingCmdMap = ConcurrentHashMap<String, String>()

    private val spConfig: SharedPreferences = deviceResource.spConfig

    /**
     * Serializes global commands across hosts, since pendingCmdMap only stops concurrent runs for
     * the same host.
     */
    private val GLOBAL_CMD_LOCK = Object()


    fun globalVersion(): Long = spConfig.getLong(KEY_GSLB_CMD_VER_GLOBAL, 0)
    fun hostVersion(host: String): Long = spConfig.getLong(KEY_GSLB_CMD_VER_HOST + host, 0)

    /**
     * Member extensions, callable only inside this class; apply() updates the in-memory values at
     * once and writes to disk asynchronously.
     */
    fun SharedPreferences.globalVersion(newVersion: Long) {
        edit().putLong(KEY_GSLB_CMD_VER_GLOBAL, newVersion).apply()
    }

    fun SharedPreferences.hostVersion(host: String, newVersion: Long) {
        edit().putLong(KEY_GSLB_CMD_VER_HOST + host, newVersion).apply()
    }

    private fun handleCommandLocked(
        url: URL?,
        gslbCommands: List<String> // cmd, version, args
    ) {

        val host = url?.host ?: ""
        val forceNoHttpDnsStatus = spConfig.getBoolean("gslb_force_local_dns_$host", false)
        log.d(TAG, "origin commands is $gslbCommands")
        log.d(
            TAG,
            "forceLocalDns status: $forceNoHttpDnsStatus, hostVersion:${hostVersion(host)}, global version:${globalVersion()}"
        )
        // The machine gets the stored host and global versions, the host, and the negated
        // force-local flag.
        val gslbMachine = GslbMachine(
            hostVersion(host),
            globalVersion(),
            host,
            !forceNoHttpDnsStatus
        )

        val cmdControllers = mutableListOf<CommandInfo>()
        gslbCommands.forEach {
            // Trailing empty fields are dropped, so "4,12,a,b,c," yields [4, 12, a, b, c].
            val infoList = it.split(CMD_VERSION_DELEMITER.toRegex()).dropLastWhile { part -> part.isEmpty() }
            // Entries with fewer than two fields, or with a non-numeric cmd or version, are
            // skipped.
            val cmdInfo = if (infoList.size >= 2 && infoList[0].toIntOrNull() != null && infoList[1].toLongOrNull() != null) {
                // The two removals strip cmd and version, leaving the rest as args: "4,12,a,b,c"
                // gives CommandInfo(4, 12, [a, b, c]), and "2,5" gives empty args.
                CommandInfo(
                    infoList[0].toInt(),
                    infoList[1].toLong(),
                    infoList.toMutableList().apply {
                        removeAt(0)
                        removeAt(0)
                    }
                )
            } else {
                null
            }

            cmdInfo?.let { cmd -> cmdControllers.add(cmd) }
        }
        // Added in ascending version order whatever the header order, so versions 9 then 3 are
        // added as 3 then 9.
        cmdControllers.sortedBy { it.version }.forEach { gslbMachine.addCmdByUniq(it) }


        val globalCommands = gslbMachine.globalCommands
        log.d(TAG, "available global commands is $globalCommands")
        // Global commands run before host commands.
        globalCommands.forEach {
            processGlobalCommand(host, it)
        }

        val commands = gslbMachine.commands
        log.d(TAG, "available host commands is $commands")
        commands.forEach {
            processHostCmd(host, it)
        }
    }

    private fun processGlobalCommand(host: String, cmd: CommandInfo) {
        log.d(TAG, "execute Global Command:${cmdToString(cmd.cmd)} info:$cmd")
        synchronized(GLOBAL_CMD_LOCK) {
            when {
                // Only cmd 5 has a global effect; the version is saved only if the refresh
                // succeeds, so after a failure the header keeps reporting the old global version.
                cmd.cmd == 5 -> {
                    if (httpDnsCore.refreshWhiteList(
                            isGslb = true,
                            force = true
                        )
                    ) {
                        spConfig.globalVersion(cmd.version)
                    }
                }
            }
        }

    }

    private fun processHostCmd(host: String, cmdForExec: CommandInfo) {
        // Host commands are dropped for hosts outside the white list, and no version is stored.
        if (!httpDnsCore.inWhiteList(host)) {
            log.d(TAG, "ignore host cmd by not in the white list")
            return
        }

        log.d(
            TAG,
            "will execute host cmd:${cmdToString(cmdForExec.cmd)} info:$cmdForExec"
        )
        val cmd = cmdForExec.cmd
        when (cmd) {
            // Commands 2 and 6 set and clear the force-local flag and always store the version; 1
            // and 3 store it only when the refresh or update succeeds.
            2 -> {
                spConfig.edit().putBoolean("gslb_force_local_dns_$host", true).apply()
                spConfig.hostVersion(host, cmdForExec.version)
            }
            6 -> {
                spConfig.edit().putBoolean("gslb_force_local_dns_$host", false).apply()
                spConfig.hostVersion(host, cmdForExec.version)
            }

            1 -> {
                if (httpDnsCore.refreshDnUnitSet(host, isGslb = true)) {
                    spConfig.hostVersion(host, cmdForExec.version)
                }
            }
            3 -> {
                if (httpDnsCore.updateDnsList(host, true)) {
                    spConfig.hostVersion(host, cmdForExec.version)
                }
            }
            4 -> {
                // Command 4 needs at least three args; only the first is saved, with an expiry one
                // hour from now and the HTTP DNS type.
                if ((cmdForExec.args?.size
                        ?: 0) >= 3
                ) {
                    val args = cmdForExec.args
                    if (httpDnsCore.saveDnUnitSet(
                            host,
                            args!![0],
                            timeMillis() + DateUtils.HOUR_IN_MILLIS,
                            DnsType.TYPE_HTTP.value().toString(), isGslb = true
                        )
                    ) {
                        spConfig.hostVersion(host, cmdForExec.version)
                    }
                }
            }
        }
    }

    /**
     * Resets to 0 rather than removing the key, which reads the same as never set.
     */
    fun clearGlobalVersion() {
        spConfig.edit().putLong(KEY_GSLB_CMD_VER_GLOBAL, 0).apply()
    }

    fun clearHostVersion(host: String) {
        spConfig.edit().putLong(KEY_GSLB_CMD_VER_HOST + host, 0).apply()
    }

    /**
     * TAP-GSLB carries "host,global" versions, e.g. "7,3"; LOCAL-DNS is 1 only while the host's
     * force-local flag is set.
     */
    fun getVersionForHeader(host: String): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            this["TAP-GSLB"] = ""
            this["TAP-GSLB"] = "${hostVersion(host)},${globalVersion()}"
            if (spConfig.getBoolean("gslb_force_local_dns_$host", false)) {
                this["LOCAL-DNS"] = "1"
            }
        }
    }

    @Throws(MalformedURLException::class)
    fun handleCommandAsync(
        urlStr: String?,
        headerValue: String
    ) {
        if (urlStr.isNullOrEmpty()) {
            return
        }

        // 多条cmd以;分隔，每条为cmd,version,args
        val url = if (urlStr.startsWith("https://") || urlStr.startsWith("http://")) {
            URL(urlStr)
        } else {
            URL("https://$urlStr")
        }
        val host = url.host ?: ""
        val infoList = headerValue.split(CMD_DELEMITER)
        if (infoList.isEmpty() || host.isEmpty()) {
            log.d(TAG, "gslb headerValue or host is null or empty ")
            return
        }

        // While a run is pending for this host, a new header is ignored, not queued.
        if (pendingCmdMap.containsKey(host)) {
            log.d(TAG, "$host gslb cmd:${pendingCmdMap[host]} is running")
            return
        }
        executor.execute {
            // Rechecked atomically inside the task, since another task may have claimed the host
            // after the containsKey check.
            val oldHeaderValue = pendingCmdMap.putIfAbsent(host, headerValue)
            if (!oldHeaderValue.isNullOrEmpty()) {
                return@execute
            }
            try {
                handleCommandLocked(url, infoList)
            } finally {
                // Released even if a command throws, so later headers for this host are not
                // blocked.
                pendingCmdMap.remove(host)
            }
        }
    }
}
