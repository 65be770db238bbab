/*
 * Hosts the sticker panel: a ViewPager2 of sticker packs with a matching tab strip and a delete
 * button, sized to the keyboard height. attachTo opens an InputConnection on a target EditText. A
 * clicked sticker is committed through that connection, and then the caller's callback runs.
 * initializeWith must run before setStickerPacks or any resize, because both use the lateinit
 * adapter it creates.
 */
package com.oplus.community.sticker.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.oplus.community.common.ui.utils.imageUri
import com.oplus.community.sticker.Constants
import com.oplus.community.sticker.core.StickerManager
import com.oplus.community.sticker.databinding.StickerPanelBinding
import com.oplus.community.sticker.ui.StickerPanelAdapter
import com.oplus.community.sticker.ui.entity.Sticker
import com.oplus.community.sticker.ui.entity.StickerPack

class StickerPanelView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: StickerPanelBinding
    private var mInputConnection: InputConnection? = null
    private var mEditorInfo: EditorInfo? = null
    private lateinit var mStickerPanelAdapter: StickerPanelAdapter

    /**
     * the [true] means current selected page is emoji page,  [false] is not emoji page.
     */
    var onPageSelected: ((enableEmoji: Boolean) -> Unit)? = null
    private var mIsInMultiWindowMode: Boolean = false

    private var mOnStickerClicked: ((Sticker) -> Unit)? = null
    /**
     * Target of the delete button, set by attachTo.
     */
    private var tempEditText: EditText? = null

    init {
        orientation = VERTICAL
        mBinding = StickerPanelBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Closes the current connection and drops the editor info, so sticker clicks commit nothing
     * until attachTo runs again.
     */
    private fun release() {
        mInputConnection?.closeConnection()
        mInputConnection = null
        mEditorInfo = null
    }

    fun attachTo(editText: EditText, onStickerClicked: ((Sticker) -> Unit)? = null) {
        mOnStickerClicked = onStickerClicked
        StickerManager.checkStickerPackUpdateAtRightTime()
        // Any earlier connection is closed before a new one replaces it, so only one edit text
        // receives commits.
        if (mInputConnection != null) {
            release()
        }
        mEditorInfo = EditorInfo().apply {
            contentMimeTypes = arrayOf("image/*")
        }
        mInputConnection = editText.onCreateInputConnection(mEditorInfo!!)
        tempEditText = editText
    }

    fun detachFrom(editText: EditText) {
        release()
    }

    fun initializeWith(fragment: Fragment) {
        mStickerPanelAdapter =
            StickerPanelAdapter(fragment.childFragmentManager, fragment.lifecycle,
                { sticker ->
                    if (mInputConnection != null) {
                        // Commits only while attached; the caller's callback below runs whether or
                        // not a connection exists.
                        sticker.commitToInputConnection(context, mInputConnection!!, mEditorInfo!!)
                    }
                    mOnStickerClicked?.invoke(sticker)
                }
            )
        mBinding.viewPager2.adapter = mStickerPanelAdapter
        // The mediator builds one tab per adapter page, using the pack name as accessibility text
        // and a custom icon view.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, true) { tab, position ->
            tab.contentDescription = mStickerPanelAdapter.getItem(position).name
            tab.setCustomView(mStickerPanelAdapter.getItem(position).tabImageLayoutId)
            tab.customView.let { tabIcon ->
                if (tabIcon is ImageView) {
                    // Packs without a bundled icon resource load their icon from iconUri instead.
                    if (mStickerPanelAdapter.getItem(position).iconResId == null) {
                        imageUri(tabIcon, mStickerPanelAdapter.getItem(position).iconUri, null, null)
                    } else {
                        tabIcon.setImageResource(mStickerPanelAdapter.getItem(position).iconResId!!)
                    }
                }
            }

        }.attach()
        // On each page change, reports whether the new page is the emoji page.
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val isEmoji = mStickerPanelAdapter.isEmoji(position)
                onPageSelected?.invoke(isEmoji)
            }
        })
        mBinding.tvDeleteSticker.setOnClickListener {
            Constants.handleDeleteSticker(tempEditText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored, so the panel is always exactly the keyboard-derived
        // height; width is measured normally.
        val measuredHeight = getStickerPanelSize(context)
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                measuredHeight,
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Lets the adapter recompute its sticker span counts after each resize.
        mStickerPanelAdapter.adjustStickerSpanCount()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On ACTION_DOWN the parent is told not to intercept, so the gesture stays in the panel;
        // ACTION_UP or ACTION_CANCEL gives interception back.
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setInMultiWindowMode(isInMultiWindowMode: Boolean) {
        this.mIsInMultiWindowMode = isInMultiWindowMode
    }

    fun setStickerPacks(packs: List<StickerPack>) {
        mStickerPanelAdapter.submitData(packs)
    }


}
