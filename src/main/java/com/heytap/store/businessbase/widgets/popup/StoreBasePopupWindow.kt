/*
 * Builds a data-bound popup afresh each time it is shown. Both show methods run onCreate, which
 * inflates getLayoutId, sets it as content and calls beforeInitView, initView, initListener and
 * initData in that order. The parent class's height-fixing show runs after that. Disposables added
 * to lifecycleComposite are cleared on dismiss.
 */
package com.heytap.store.businessbase.widgets.popup

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.heytap.store.businessbase.R

import io.reactivex.disposables.CompositeDisposable

abstract class StoreBasePopupWindow<T : ViewDataBinding> : FixedLocationErrorPopupWindow,
    InitResources {
    /**
     * It is cleared rather than disposed on dismiss, so it can take new subscriptions when the
     * popup is shown again.
     */
    var lifecycleComposite = CompositeDisposable()
    var context: Context? = null
    lateinit var binding: T
    open var windowWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open var windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    constructor(context: Context?) : super(context) {
        this.context = context
    }

    private fun onCreate() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            null,
            true
        )
        contentView = binding.root
        beforeInitView()
        initView()
        initListener()
        initData()
    }

    override fun beforeInitView() {
    }

    /**
     * Size comes from windowWidth and windowHeight. With the default isHeightMatchParent, the
     * height is then replaced by the space below the anchor.
     */
    override fun initView() {
        this.width = windowWidth
        this.height = windowHeight
        setAnimationStyle(R.style.Animation_Window_Fade)
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(AnimationDrawable())
    }

    override fun initData() {
    }

    override fun initListener() {

    }

    override fun showAsDropDown(
        anchor: View,
        xoff: Int,
        yoff: Int,
        gravity: Int
    ) {
        // Runs before the parent show, so content and size exist before the parent fixes the
        // height.
        onCreate()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(
        parent: View,
        gravity: Int,
        x: Int,
        y: Int
    ) {
        onCreate()
        super.showAtLocation(parent, gravity, x, y)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun dismiss() {
        super.dismiss()
        this.lifecycleComposite.clear();
    }

}
