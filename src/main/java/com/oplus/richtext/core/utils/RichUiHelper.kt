/*
 * Holds app-wide values for rich text layout: the system font scale, the layout direction of the
 * default locale, and the sizes used for bullet and numbered lists. All of these are read once, in
 * the init block, when the object is first used. The size getters treat a stored 0 as unset and
 * fall back to dimension resources.
 */
package com.oplus.richtext.core.utils

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.R
import java.util.Locale

/**
 * ui的帮助类
 */
object RichUiHelper {


    private var scaledDensity: Float = 0F
    lateinit var mApp: Application
    private var fontScale = 1.0f

    /**
     * 是否在redo或者undo后设置了款式
     */
    var isParagraphStyleInUndo: Boolean = false
        private set


    private fun initFontScale(context: Context) {
        try {
            // If the setting is missing, the error is logged and fontScale stays 1.0, so
            // isSmallFontSize returns false.
            fontScale = Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE)
        } catch (e: Settings.SettingNotFoundException) {
            LogUtils.e("RichUiHelper",null,e)
        }

    }

    private fun initStatics() {
        mApp = BaseApp.instance.realApplication
        mLeadingMargin = 0
        mGapWidth = 0
        mBulletPadding = 0
        mBulletRadius = 0
        scaledDensity = mApp.resources.displayMetrics.scaledDensity
        // Computed once here, so a later locale change is not reflected.
        isRTL = TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    private var mLeadingMargin = 0
    //项目符号和文字的宽度
    private var mGapWidth = 0
    //项目符号的x轴起始点的padding
    private var mBulletPadding = 0
    //正圆的半径 radius
    private var mBulletRadius = 0

    //页面是否是回收状态
    var isRecycledNote = false
    //语言布局方向,默认ltr
    var isRTL = false
        private set

    /**
     * initStatics must run first because initFontScale reads mApp, which is lateinit.
     */
    init {
        initStatics()
        initFontScale(mApp)
    }

    fun isSmallFontSize(): Boolean {
        return fontScale < 1.0f
    }

    // 未设置时读取资源中的默认尺寸
    fun getBulletPadding() = if (mBulletPadding == 0) {
        mApp.resources.getDimensionPixelOffset(R.dimen.bullet_span_padding)
    } else mBulletPadding

    fun getBulletRadius() = if (mBulletRadius == 0) {
        mApp.resources.getDimensionPixelOffset(R.dimen.bullet_span_radius)
    } else mBulletRadius

    fun getGapWidth() = if (mGapWidth == 0) {
        mApp.resources.getDimensionPixelOffset(R.dimen.bullet_span_gap_width)
    } else mGapWidth

    fun getLeadingMargin() = if (mLeadingMargin == 0) {
        mApp.resources.getDimensionPixelOffset(R.dimen.number_span_leading_margin)
    } else mLeadingMargin

    /**
     * Show toast by id
     *
     * @param ctx activity context
     */
    fun showToast(ctx: Context?, @StringRes resId: Int) {
        // A null context shows nothing.
        ctx ?: return
        Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show()
    }
}
