/*
 * Reads device-wide memory figures from the Android ActivityManager, and the current process's
 * memory usage, reporting them in megabytes, percentages or a map of kilobyte totals. Each public
 * method catches any exception and returns 0, an empty map or false instead of throwing.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object MemoryUtil {
    private fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)

        return info
    }

    fun getAppMemoryInfo(context: Context): Map<String, Long> {
        try {
            return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getProcessMemoryInfo(intArrayOf(android.os.Process.myPid())).let {
                    // Only index 0 is read because a single pid is requested; "uss" holds private
                    // dirty and "rss" shared dirty totals.
                    mapOf(
                        "pss" to it[0].totalPss.toLong(),
                        "uss" to it[0].totalPrivateDirty.toLong(),
                        "rss" to it[0].totalSharedDirty.toLong()
                    )
                }
        } catch (_: Exception) {
            return emptyMap()
        }
    }

    fun getAvailableMemoryMB(context: Context): Long {
        try {
            // Integer division truncates, so 1,572,864 bytes gives 1.
            return getMemoryInfo(context).availMem / 1_048_576
        } catch (_: Exception) {
            return 0
        }
    }

    fun getMemoryUsagePercent(context: Context): Float {
        try {
            val memoryInfo = getMemoryInfo(context)
            // Converting to Float before dividing keeps the fraction; 3 GB used of 4 GB gives
            // 75.0.
            return ((memoryInfo.totalMem - memoryInfo.availMem).toFloat() / memoryInfo.totalMem) * 100
        } catch (_: Exception) {
            return 0.0f
        }
    }

    fun getTotalMemoryMB(context: Context): Long {
        try {
            return getMemoryInfo(context).totalMem / 1_048_576
        } catch (_: Exception) {
            return 0
        }
    }

    fun memoryIsAvailable(context: Context?): Boolean {
        // A null context counts as enough memory.
        if (context == null) return true

        try {
            // Multiplying by 1.0 keeps fractions, so 500.5 MB is not low.
            val mb = getMemoryInfo(context).availMem * 1.0 / 1_048_576

            // Between 0 and 500 MB available counts as low memory
            if (mb > 0.0 && mb <= 500) {
                return false
            }
        } catch (_: Exception) {
            // A failed query reports memory as unavailable.
            return false
        }

        return true
    }
}
