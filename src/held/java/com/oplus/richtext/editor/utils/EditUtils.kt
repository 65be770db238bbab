/*
 * Hides the text selection toolbar of a TextView by calling a hidden TextView method through
 * reflection, then zeroes a hidden static cut/copy timestamp. Each step tries one member name,
 * falls back to a second, and only logs failures, so nothing is thrown to the caller.
 */
package com.oplus.richtext.editor.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.oplus.community.logger.LogUtils
import java.lang.reflect.Field
import java.lang.reflect.Method

object EditUtils {

    private const val TAG = "EditUtils"

    @SuppressLint("SoonBlockedPrivateApi")
    fun stopTextContextActionMode(textView: TextView) {
        try {
            val mStopSelectionActionMode: Method = TextView::class.java.getDeclaredMethod("stopSelectionActionMode")
            // getDeclaredMethod also finds non-public methods, and invoke would reject them
            // without this access flag.
            mStopSelectionActionMode.isAccessible = true
            mStopSelectionActionMode.invoke(textView)
        } catch (e: Exception) {
            LogUtils.w(TAG, "stopTextActionMode e=$e")
            // Reached when the first method name is absent or calling it fails.
            try {
                val mStopTextActionMode: Method = TextView::class.java.getDeclaredMethod("stopTextActionMode")
                mStopTextActionMode.isAccessible = true
                mStopTextActionMode.invoke(textView)
            } catch (e1: Exception) {
                LogUtils.w(TAG, "stopTextActionMode e1=$e1")
            }
        }

        // Resets the last cut/copy time to 0 so the text toolbar does not treat the next action as
        // just after a copy.
        try {
            val mLAST_CUT_OR_COPY_TIME: Field = TextView::class.java.getDeclaredField("LAST_CUT_OR_COPY_TIME")
            mLAST_CUT_OR_COPY_TIME.isAccessible = true
            // For a static field Field.set ignores the receiver, so passing EditUtils does not
            // change which field is written.
            mLAST_CUT_OR_COPY_TIME.set(EditUtils, 0L)
        } catch (e: Exception) {
            LogUtils.w(TAG, "stopTextActionMode e=$e")
            try {
                val mSLastCutCopyOrTextChangedTime: Field =
                    TextView::class.java.getDeclaredField("sLastCutCopyOrTextChangedTime")
                mSLastCutCopyOrTextChangedTime.isAccessible = true
                mSLastCutCopyOrTextChangedTime.set(EditUtils, 0L)
            } catch (e1: Exception) {
                LogUtils.w(TAG, "stopTextActionMode e1=$e1")
            }
        }
    }
}
