package com.heytap.store.platform.tools

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toast工具类
 */
object ToastUtils {

    private var toast: Toast? = null
    /**
     * 显示Toast
     *
     * @param stringResId Toast显示的字符串资源符
     * @param duration    显示时长
     * @param xOffset     如果是非零，据此xOffset偏移originalGravity
     * @param yOffset     如果是非零，据此yOffset偏移originalGravity
     */
    fun show(
        @StringRes stringResId: Int,
        duration: Int = Toast.LENGTH_SHORT,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) = show(ResourcesUtils.getString(stringResId), duration, xOffset, yOffset)

    /**
     * 显示Toast
     *
     * @param charSequence Toast显示的文本
     * @param duration     显示时长
     * @param xOffset      如果是非零，据此xOffset偏移originalGravity
     * @param yOffset      如果是非零，据此yOffset偏移originalGravity
     */
    fun show(
        charSequence: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        // Cancelling the previous toast first means repeated calls replace the visible message
        // instead of queuing behind it.
        toast?.cancel()
        // Created with an empty text and short duration, then overwritten below, so the real text
        // and duration always come from the arguments.
        toast = Toast.makeText(ContextGetterUtils.getApp(), "", Toast.LENGTH_SHORT).apply {
            setText(charSequence)
            setDuration(duration)
            // Gravity is only changed when an offset is given; with both offsets zero the system
            // default position is kept.
            if (xOffset != 0 || yOffset != 0) {
                setGravity(Gravity.BOTTOM or Gravity.CENTER, xOffset, yOffset)
            }
            show()
        }
    }

    /**
     * 显示Toast
     *
     * @param gravity      The gravity to apply to the toast. 自定义位置
     * @param charSequence Toast显示的文本
     * @param duration     显示时长
     * @param xOffset      如果是非零，据此xOffset偏移originalGravity
     * @param yOffset      如果是非零，据此yOffset偏移originalGravity
     */
    fun show(
        charSequence: CharSequence,
        gravity: Int = Gravity.BOTTOM or Gravity.CENTER,
        duration: Int = Toast.LENGTH_SHORT,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        // Shares the single stored toast with the other overload, so either one cancels what the
        // other showed.
        toast?.cancel()
        toast = Toast.makeText(ContextGetterUtils.getApp(), "", Toast.LENGTH_SHORT).apply {
            setText(charSequence)
            setDuration(duration)
            setGravity(gravity, xOffset, yOffset)
            show()
        }
    }
}
