/*
 * onCreate builds the page in a fixed order: the orientation hook before super, then the base
 * layout and system bars, then the page layout inside the content container, then the state layer,
 * the app bar and the first loading or content state, and last the fragment hook. State-view calls
 * such as showLoadingView go to a StateViewHelper made for each activity instance, which must be
 * bound to the state layer before those calls are used.
 */
package com.heytap.store.base.core.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.BR
import com.heytap.store.base.core.R
import com.heytap.store.base.core.state.IStateViewHelper
import com.heytap.store.base.core.state.StateViewHelper
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.mvvm.ViewModelActivity

/**
 * 商城基类 Activity：内容布局 [layoutId] 以 dataBinding 绑定 [viewModel]（变量 data），放在
 * base_activity_layout 的内容容器里；其上一层是状态视图（loading、空页面、网络错误）。
 * @param VM ViewModel
 * @param T Binding
 */
abstract class StoreBaseActivity<VM : BaseViewModel?, T : ViewDataBinding?> :
    ViewModelActivity<VM>(),
    IStateViewHelper by StateViewHelper() {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val pageName: String

    /** Shows the loading state view until the page calls [showContentView]. */
    abstract val needLoadingView: Boolean

    abstract val needAppBar: Boolean

    /** Colour resource of the navigation bar; 0 keeps the theme's. */
    @get:ColorRes
    open val navigationBarColor: Int = 0

    private var _binding: T? = null

    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = _binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setContentView, so an override cannot rely on any
        // views.
        changeScreenOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_layout)
        initSystemUI()
        val content = findViewById<ViewGroup>(R.id.fl_fragment_container)
        // The page layout is inflated into the container and attached at once. When
        // DataBindingUtil gives no binding or throws, _binding stays null.
        _binding = try {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, content, true)?.also {
                // With the lifecycle owner set, LiveData used in the layout's expressions follows
                // this activity's lifecycle.
                it.lifecycleOwner = this
                it.setVariable(BR.data, viewModel)
            } as T?
        } catch (e: Exception) {
            null
        }
        // Falls back to plain inflation only when the container is still empty, so a layout
        // already attached before a failure is not added twice.
        if (_binding == null && content.childCount == 0) layoutInflater.inflate(layoutId, content, true)
        // the state layer is the second child of the root, over the content
        bindStateLayout(findViewById<ViewGroup>(R.id.activity_root_layout).getChildAt(1) as ViewGroup)
        if (needAppBar) setupAppBar()
        if (needLoadingView) showLoadingView() else showContentView()
        onCreateActivityFragment()
    }

    /** Lays the page under a transparent status bar and colours the navigation bar. */
    open fun initSystemUI() {
        // With decor fitting off, the content draws behind the system bars, so a view that must
        // sit below the status bar needs addStatusBarPaddingTarget.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        if (navigationBarColor != 0) window.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
    }

    /** Pads [view] by the status bar's height, so it sits below the bar. */
    fun addStatusBarPaddingTarget(view: View) {
        // Adds to the existing top padding instead of replacing it, so calling this twice on one
        // view pads it twice.
        view.setPadding(view.paddingLeft, view.paddingTop + BarUtils.getStatusBarHeight(), view.paddingRight, view.paddingBottom)
    }

    /**
     * These are empty hooks; setupAppBar runs only when needAppBar is true.
     */
    open fun setupAppBar() {
    }

    open fun setupPushNotification() {
    }

    open fun changeScreenOrientation() {
    }

    /** Adds the page's fragments; runs at the end of [onCreate]. */
    open fun onCreateActivityFragment() {
    }
}
