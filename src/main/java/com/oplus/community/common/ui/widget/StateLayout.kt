/*
 * A FrameLayout that inflates its own state views through data binding and switches between
 * loading, empty, error, no-network, login and normal content. setState stores the state, passes
 * it to the binding, and shows or hides every tracked content view. Each child added later whose
 * id is not one of the listed state-view ids counts as content. It starts in LOADING, so content
 * views inflated from XML are hidden until setState(NORMAL).
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.LayoutStateLayoutBinding
import com.oplus.community.common.utils.dp2px

/**
 * 请使用[StateLayout.setState] 来切换状态
 */
class StateLayout : FrameLayout {

    private lateinit var mEmptyView: TextView
    private lateinit var mErrorView: View
    private lateinit var mLoadingView: View
    private lateinit var mNoNetView: View
    private lateinit var mLoginView: View
    private lateinit var mBinding: LayoutStateLayoutBinding
    private var contentViews: MutableList<View> = ArrayList()
    /**
     * Starts at -1, which matches none of the constants, so the first setState(LOADING) in
     * initView is not skipped by the equality check.
     */
    private var mState = -1
    /**
     * Visibility given to content views in any state other than NORMAL: GONE by default, or the
     * contentViewsInvisible attribute.
     */
    private var mContentViewsInvisible = GONE

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read before initView so the configured visibility already applies when
        // the first setState hides content.
        initAttrs(attrs)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initAttrs(attrs)
        initView(context)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StateLayout, 0, 0)
        mContentViewsInvisible = array.getInt(R.styleable.StateLayout_contentViewsInvisible, GONE)
        array.recycle()
    }

    private fun initView(context: Context) {
        mBinding = LayoutStateLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mEmptyView = findViewById(R.id.empty_view)
        mErrorView = findViewById(R.id.retry_view)
        mLoadingView = findViewById(R.id.loading_view)
        mLoginView = findViewById(R.id.tv_go_login)
        mNoNetView = findViewById(R.id.no_network_view)
        setState(LOADING)
    }


    /**
     * XML children of this layout are added after the constructor has shown LOADING, so they start
     * with mContentViewsInvisible instead of visible.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let {
            if (it.id != R.id.empty_view && it.id != R.id.failed_layout && it.id != R.id.loading_view && it.id != R.id.no_network_view) {
                contentViews.add(it)
                if (mState != NORMAL) {
                    it.visibility = mContentViewsInvisible
                }
            }
        }
    }

    fun failLayoutGravityCenter() {
        val lp = mBinding.failedLayout.layoutParams as LayoutParams
        lp.bottomMargin = 0
    }

    fun getState(): Int {
        return mState
    }

    /**
     * Only stored here; it takes effect on the next state change or the next added content view,
     * not on views that are already hidden.
     */
    fun setContentViewsInvisible(visibility: Int) {
        mContentViewsInvisible = visibility
    }

    fun setDefaultEmptyHints() {
        setEmptyHints(context.getString(com.oplus.community.resources.R.string.no_content))
    }

    fun setEmptyHints(hints: String?) {
        // Skips the assignment when the text is unchanged, which avoids a needless text update.
        if (mEmptyView.text != hints) {
            mEmptyView.text = hints
        }
    }

    fun setEmptyPosition(size: Float) {
        val marginLayout = mEmptyView.layoutParams as MarginLayoutParams
        // Converts the dp value to pixels for the top margin only; the other margins are reset to
        // 0.
        marginLayout.setMargins(0, context.dp2px(size), 0, 0)
    }

    fun setEmptyRetry(block: () -> Unit) {
        mEmptyView.setOnClickListener { block() }
    }

    fun setEmptyText(content: String) {
        findViewById<TextView>(R.id.empty_view).text = content
    }

    fun setErrorRetry(block: () -> Unit) {
        mErrorView.setOnClickListener { block() }
    }

    fun setLoginIn(block: () -> Unit) {
        mLoginView.setOnClickListener { block() }
    }

    fun setState(state: Int) {
        // Calling it again with the current state does nothing, so visibility changes made to
        // content views in between are kept.
        if (state != mState) {
            mState = state
            mBinding.state = state

            if (state == NORMAL) {
                contentViews.forEach {
                    it.visibility = VISIBLE
                }
            } else {
                contentViews.forEach {
                    // Any state other than NORMAL, including LOGIN and NETWORK, hides content the
                    // same way; which state view shows is left to the binding.
                    it.visibility = mContentViewsInvisible
                }
            }
        }
    }

    companion object {
        const val LOADING = 2
        const val NORMAL = 4
        const val ERROR = 0
        const val NETWORK = 5
        const val EMPTY = 1
        const val LOGIN = 6
    }
}
