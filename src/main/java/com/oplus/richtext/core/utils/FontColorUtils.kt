/*
 * Maps stored font color strings between light and dark palettes and turns them into color ints.
 * Each palette has an old array and a new array in Constants. The lookups assume that the same
 * index means the same color in all four arrays. Serializing maps known colors to the new light
 * array. Parsing first rewrites rgb(r,g,b) text, then maps the color according to the
 * application's current night mode, then parses the result.
 */
package com.oplus.richtext.core.utils

import android.content.res.Configuration
import android.graphics.Color
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.ColorUtils
import com.oplus.community.logger.LogUtils

object FontColorUtils {

    private const val TAG = "FontColorUtils"

    /**
     * The first of the old light, old dark or new light arrays that holds the color decides the
     * index, and the new dark entry at that index is returned. For example, the third old light
     * entry becomes the third new dark entry. Any other string comes back unchanged.
     */
    private fun getRealColorForNight(color: String): String {

        // 遍歷亮色
        if (Constants.ARTICLE_FONT_COLOR_ARRAY.contains(color)) {
            val index = Constants.ARTICLE_FONT_COLOR_ARRAY.indexOf(color)
            return Constants.ARTICLE_FONT_DARK_COLOR_ARRAY_NEW[index]
        }

        // 遍歷舊暗色
        if (Constants.ARTICLE_FONT_DARK_COLOR_ARRAY.contains(color)) {
            val index = Constants.ARTICLE_FONT_DARK_COLOR_ARRAY.indexOf(color)
            return Constants.ARTICLE_FONT_DARK_COLOR_ARRAY_NEW[index]
        }

        // 遍歷新亮色
        if (Constants.ARTICLE_FONT_COLOR_ARRAY_NEW.contains(color)) {
            val index = Constants.ARTICLE_FONT_COLOR_ARRAY_NEW.indexOf(color)
            return Constants.ARTICLE_FONT_DARK_COLOR_ARRAY_NEW[index]
        }
        // 遍歷新暗色：已是暗色，原样返回
        if (Constants.ARTICLE_FONT_DARK_COLOR_ARRAY_NEW.contains(color)) {
            return color
        }
        return color
    }

    private fun getRealColorForLight(color: String?): String? {
        var charColor = color

        if (Constants.ARTICLE_FONT_COLOR_ARRAY.contains(color)) {
            val index = Constants.ARTICLE_FONT_COLOR_ARRAY.indexOf(color)
            return Constants.ARTICLE_FONT_COLOR_ARRAY_NEW[index]
        }
        // 遍歷舊暗色
        if (Constants.ARTICLE_FONT_DARK_COLOR_ARRAY.contains(color)) {
            val index = Constants.ARTICLE_FONT_DARK_COLOR_ARRAY.indexOf(charColor)
            return Constants.ARTICLE_FONT_COLOR_ARRAY_NEW[index]
        }

        // A new light color is kept even if the same string also appears in the new dark array.
        if (!Constants.ARTICLE_FONT_COLOR_ARRAY_NEW.contains(charColor)) {
            // 遍歷新暗色
            if (Constants.ARTICLE_FONT_DARK_COLOR_ARRAY_NEW.contains(charColor)) {
                val index = Constants.ARTICLE_FONT_DARK_COLOR_ARRAY_NEW.indexOf(charColor)
                return Constants.ARTICLE_FONT_COLOR_ARRAY_NEW[index]
            }
        }
        return charColor
    };

    /**
     * 序列化时颜色统一转换为亮色
     */
    fun getRealColorForSerial(color: String?): String? {
        return getRealColorForLight(color)
    }


    /**
     * 反序列化时颜色转换逻辑(切换日夜间)
     */
    fun getRealColorForParse(color: String): Int? {
        val realColor = parseColorRGB(color)
        val charColor = if (realColor.isNullOrEmpty()) {
            color
        } else realColor

        // Night mode is read on every call, so the result follows day/night switches.
        var color: String? = if ((BaseApp.instance.realApplication.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            getRealColorForNight(charColor)
        } else getRealColorForLight(charColor)
        // A blank result becomes null. A string that Color.parseColor rejects is logged and also
        // yields null.
        if (color?.isBlank() == true) {
            color = null
        }
        color?.let {
            try {
                return Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                LogUtils.e(TAG, "parseColor error")
            }
        }
        return null
    }

    /**
     * Only text that starts with rgb and splits into exactly three numbers, once spaces are
     * removed, is converted. For example, "rgb(255, 0, 0)" splits into "rgb(255", "0" and "0)" and
     * gives 255, 0, 0, while a four-part rgba string returns null. The returns inside run exit
     * this whole function.
     */
    private fun parseColorRGB(colorString:String):String?{

      return   if(colorString.isEmpty()||!colorString.startsWith("rgb",true)) null else {
            val (redA,green,blueA) = colorString.replace(" ","").split(',').run {
                if(size !=3) return null
                try{Triple(
                    this[0].substringAfter("rgb(","").toInt(),
                    this[1].toInt(),
                    this[2].substringBeforeLast(")").toInt()
                )}catch (e:NumberFormatException){
                  LogUtils.e(TAG,"getRealColorForParse, parse rgb error.")
                    return null
                }
            }
            ColorUtils.valueOf(Color.rgb(redA,green,blueA))
        }
    }

}
