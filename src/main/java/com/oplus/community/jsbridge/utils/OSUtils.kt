/*
 * Maps a ROM type to a display name and a version string for the JS bridge. Because the rom getter
 * below returns null on every call, romType yields an empty string and romVersion yields an empty
 * string as well.
 */
package com.oplus.community.jsbridge.utils

object OSUtils {
    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"
    private const val KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level"
    private const val KEY_EMUI_VERSION_CODE = "ro.build.version.emui"
    private const val KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion"
    private const val KEY_FLYME_ID_FALG_KEY = "ro.build.display.id"
    private const val KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme"
    private const val KEY_FLYME_ICON_FALG = "persist.sys.use.flyme.icon"
    private const val KEY_FLYME_SETUP_FALG = "ro.meizu.setupwizard.flyme"
    private const val KEY_FLYME_PUBLISH_FALG = "ro.flyme.published"
    private const val KEY_VIVO_OS_NAME = "ro.vivo.os.name"
    private const val KEY_VIVO_OS_VERSION = "ro.vivo.os.version"
    private const val KEY_VIVO_ROM_VERSION = "ro.vivo.rom.version"

    // ROM detection is not performed; no type is ever reported.
    private val rom: ROM_TYPE?
        get() = null

    /**
     * Any value not listed, null included, falls to the else branch and gives an empty string;
     * OPPO is reported as "ColorOS".
     */
    val romType: String?
        get() = when (rom) {
            ROM_TYPE.OTHER -> "Other"
            ROM_TYPE.OPPO -> "ColorOS"
            ROM_TYPE.MIUI -> "MIUI"
            ROM_TYPE.EMUI -> "EMUI"
            ROM_TYPE.FLYME -> "FLYME"
            ROM_TYPE.VIVO -> "VIVO"
            else -> ""
        }

    val romVersion: String?
        get() {
            // Only OTHER reports a version, fixed at "0"; every other type and null give an empty
            // string.
            if (rom == ROM_TYPE.OTHER) {
                return "0"
            }
            return ""
        }


    /**
     * Each entry has exactly one display name in romType.
     */
    enum class ROM_TYPE {
        OPPO,
        MIUI,
        FLYME,
        EMUI,
        VIVO,
        OTHER
    }
}
