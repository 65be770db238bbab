/*
 * Loads and caches Typeface objects per OppoFont through one lazily created, synchronized
 * singleton that is reached only via the static getFont. Each OppoFont value pair supplies a cache
 * key (first) and a font resource id (second). The first request loads the font through
 * ResourcesCompat and stores it in a ConcurrentHashMap, and later requests reuse that object.
 */
package com.heytap.store.businessbase.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import java.util.concurrent.ConcurrentHashMap

/**
 * 字体工具类
 *
 */
class OppoFontUtils private constructor() {

    companion object {
        private val instance: OppoFontUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OppoFontUtils()
        }

        /**
         * 获取字体
         */
        fun getFont(context: Context, font: OppoFont): Typeface? {
            return instance.getFont(context, font)
        }
    }

    // 存放字体的拷贝缓存
    private val fontMap = ConcurrentHashMap<String, Typeface>()


    private fun createFont(context: Context, font: OppoFont): Typeface {
        // The non-null assertion throws if the resource cannot be resolved, so a failed load
        // surfaces as an exception, not a null.
        return ResourcesCompat.getFont(context, font.value.second)!!
    }

    /**
     * 获取字体
     */
    private fun getFont(context: Context, font: OppoFont): Typeface? {
        val fontResName = font.value.first
        var fontCache = fontMap[fontResName]
        if (fontCache == null) {
            fontCache = createFont(context, font)
            fontMap[fontResName] = fontCache
        }
        return fontCache
    }
}
