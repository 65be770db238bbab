/*
 * Helpers that keep the UI from following the user's display settings and apply the system
 * typefaces. defaultDisplayDensity reads the initial density of display 0 by reflection and caches
 * it in mDensityDpi. disabledDisplayDpiChange uses that value to pin densityDpi.
 * getFontNoScaleResource resets the font scale to 1 on its own. The two setXType methods pick a
 * typeface that depends on the ROM version.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.widget.TextView

import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment

object DisplayUtils {
    /**
     * Cache for the reflected density. Zero means not read yet, and it is written only after a
     * successful reflective call.
     */
    var mDensityDpi = 0

    //获取系统标准dpi 不受修改wm desity影响
    val defaultDisplayDensity: Int
        get() {
            if (mDensityDpi > 0) {
                return mDensityDpi
            }
            // Stays -1 when reflection fails. Failures are not cached, so the reflection is tried
            // again on every read until it succeeds.
            var value = -1
            try {
                //WindowManagerGlobal.getWindowManagerService()
                val clazz = Class.forName("android.view.WindowManagerGlobal")
                val method =
                    clazz.getMethod("getWindowManagerService")
                method.isAccessible = true
                // getWindowManagerService is static, so the receiver passed to invoke is ignored.
                val iWindowManager = method.invoke(clazz)
                //IWindowManager.getInitialDisplayDensity(displayId)，displayId 为 0
                val getInitialDisplayDensityMethod = iWindowManager.javaClass.getMethod(
                    "getInitialDisplayDensity",
                    Int::class.javaPrimitiveType
                )
                getInitialDisplayDensityMethod.isAccessible = true
                // Display id 0 is passed, so the value comes from that display only.
                value =
                    getInitialDisplayDensityMethod.invoke(iWindowManager, 0) as Int
                mDensityDpi = value
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }

    /**
     * Returns new Resources only when fontScale is not 1 or scaledDensity differs from density. If
     * srcResources is null, the !! throws, the exception is logged, and null is returned.
     */
    fun getFontNoScaleResource(context: Context, srcResources: Resources?): Resources? {
        try {
            val contextConfiguration = srcResources!!.configuration
            val displayMetrics: DisplayMetrics? = srcResources.displayMetrics
            if (displayMetrics != null) {
                if (contextConfiguration.fontScale != 1.0f ||
                    displayMetrics.scaledDensity != displayMetrics.density * 1.0f
                ) {
                    contextConfiguration.fontScale = 1.0f
                    val newContext = context.createConfigurationContext(contextConfiguration)
                    val resources = newContext.resources
                    // Also rewrites the source metrics. With density 2.75 and fontScale 1.15,
                    // scaledDensity becomes 2.75 × 1.0 = 2.75.
                    displayMetrics.scaledDensity = displayMetrics.density * contextConfiguration.fontScale
                    return resources
                }
            }
        } catch (e: Exception) {
            UCLogUtil.w("FontNoScale",e.message)
        }
        return srcResources
    }

    /**
     * Changes res in place and returns the same object. densityDpi is overridden only when the
     * reflected default is positive; otherwise the current density stays.
     */
    fun disabledDisplayDpiChange(res: Resources): Resources {
        //disabled font scale
        val configuration = res.configuration
        if (res.configuration.fontScale != 1.0F) {
            configuration.fontScale = 1.0F
        }
        //disabled display density
        val defaultDensity = defaultDisplayDensity
        if (defaultDensity > 0) {
            configuration.densityDpi = defaultDensity
        }
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    fun setXTypeBold(textView: TextView) {
        var mTypeface = Typeface.DEFAULT
        // XType is tried only from ROM version code 12 on; below that the text view gets
        // Typeface.DEFAULT.
        if (UCRuntimeEnvironment.mRomVersionCode >= 12) {
            mTypeface = getXType(true)
        }
        textView.typeface = mTypeface
    }

    fun setXTypeRegular(textView: TextView) {
        var mTypeface = Typeface.DEFAULT
        if (UCRuntimeEnvironment.mRomVersionCode >= 12) {
            mTypeface = getXType(false)
        }
        textView.typeface = mTypeface
    }

    private fun getXType(isBold: Boolean): Typeface {
        // Any failure to load the font file, such as a missing file, falls back to
        // Typeface.DEFAULT.
        return try {
            var mTypeface = if (isBold) {
                Typeface.createFromFile("/system/fonts/XType-Bold.otf")
            } else {
                Typeface.createFromFile("/system/fonts/XType-Regular.otf")
            }
            mTypeface
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
    }
}
