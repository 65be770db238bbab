/*
 * Reads a named asset file as UTF-8 text and returns its contents as one string.
 */
package com.ixlalor.environment.utils

import android.content.Context
import android.content.res.AssetManager

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object JsonUtils {


    /**
     * 把json 文件读出来
     */
    fun getJson(context: Context, fileName: String): String {
        var stringBuilder: StringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = context.assets
            val br = BufferedReader(InputStreamReader(assetManager.open(fileName), "utf-8"))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                // readLine strips line terminators, so lines are joined with no newline between
                // them.
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            // On a missing or unreadable asset the error is only printed, and whatever was read so
            // far is returned.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

}
