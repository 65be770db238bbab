/*
 * Supplies the home pull-to-refresh header and styles it. getRefreshHeader builds a
 * RefreshLoadingVModel whose drag callback fades in a white background and reports a fading alpha
 * for a back button. getBitmap loads an image with Glide. updateRefreshHeaderStyle takes a bitmap,
 * such as one from getBitmap, and tints the header with a colour blurred from a strip near its
 * top, switching the hint text and progress bar to white or black for contrast.
 */
package com.heytap.store.home.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.util.BitmapUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.viewmodel.RefreshLoadingVModel
import com.heytap.store.home.R
import com.heytap.store.platform.tools.ContextGetterUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshHeaderUtil {

    /**
     * 获取首页bitmap
     */
    fun getBitmap(url: String?, callBack: ((Bitmap) -> Unit?)? = null) {
        // Loads with the application context, so the request is not bound to a screen's lifecycle;
        // only a successful load reaches the callback, while failures and clears are ignored.
        Glide.with(ContextGetterUtils.getApp()).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    callBack?.invoke(bitmap)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
    }


    //模拟最大移动下拉距离
    private val VIEW_HEIGHT = 400

    /**
     * 初始化下拉刷新View
     */
    fun getRefreshHeader(context: Context, alphaCallBack: ((Float) -> Unit?)? = null): RefreshLoadingVModel {
        val refreshLoadingVModel = RefreshLoadingVModel(context, 1).apply {
            setMovingCallBack { dragDistance ->
                val dragDistanceInt = dragDistance.toInt()
                //下拉距离大于零才放纯白色和返回按钮透明度的回调
                if (dragDistanceInt > 0) {
                    // Alpha is the drag distance over 400. For example, 100 px gives a background
                    // alpha of 0.25 and a back-button alpha of 0.75; 500 px gives 1.25, clamped to
                    // 1 for the background and 0 for the button.
                    val alpha = dragDistanceInt / VIEW_HEIGHT.toFloat()
                    //回调返回按钮透明度
                    val backAlpha = 1 - alpha
                    if (backAlpha < 0f) {
                        alphaCallBack?.invoke(0f)
                    } else {
                        alphaCallBack?.invoke(1 - alpha)
                    }

                    if (alpha > 1f) {
                        //纯白色背景
                        setBackgroundAlpha(1f)
                    } else {
                        //纯白色背景
                        setBackgroundAlpha(alpha)
                    }
                }
            }
        }

        return refreshLoadingVModel
    }


    /**
     * 刷新下拉区域颜色 模糊取色
     */
    fun updateRefreshHeaderStyle(
        context: Context,
        refreshLoadingVModel: RefreshLoadingVModel,
        smartRefreshLayout: SmartRefreshLayout?,
        bitmap: Bitmap
    ) {
        doAsync {
            // 截取bitmap顶部的一小条用于模糊取色
            val topBitmap = Bitmap.createBitmap(bitmap, 0, 40, bitmap.width, 10.coerceAtMost(bitmap.height))
            val blurColor = BitmapUtils.blurBitMap(topBitmap, ContextGetterUtils.getApp(), 1, 25f)
            // Views are touched only back on the UI thread, after the blur has been computed in
            // the background.
            runOnUiThread {
                refreshLoadingVModel.apply {
                    setBackgroundColor(BitmapDrawable(context.resources, blurColor))
                }
                val tvHint = smartRefreshLayout?.findViewById<TextView>(R.id.tv_hint)
                val pb = smartRefreshLayout?.findViewById<CircularProgressBar>(R.id.pb)
                // A dark blurred colour gets white hint text and progress bar, and a light one
                // gets black, keeping both readable over the header.
                if (BitmapUtils.isDark(blurColor)) {
                    tvHint?.setTextColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
                    pb?.progressBarColor = ResourcesHelper.getAppColor(R.color.color_ffffff)
                } else {
                    tvHint?.setTextColor(ResourcesHelper.getAppColor(R.color.color_000000))
                    pb?.progressBarColor = ResourcesHelper.getAppColor(R.color.color_000000)
                }
            }
        }
    }
}
