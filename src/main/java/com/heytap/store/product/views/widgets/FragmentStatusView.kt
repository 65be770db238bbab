/*
 * Status overlay that shows a network-error panel, loaded lazily from a view stub, and swaps it
 * for a progress bar while a retry runs. The main layout is inflated once at construction, and the
 * error texts are filled in from the app service. showNetWorkErrorView makes the overlay visible,
 * inflates the stub the first time and binds this view into it. hideNetworkErrorView and
 * refreshData read the stub's binding, so showNetWorkErrorView must have run before them.
 */
package com.heytap.store.product.views.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewStubProxy
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.product.R
import com.heytap.store.product.databinding.FragmentNetworkErrorLayoutBinding
import com.heytap.store.product.databinding.FragmentStatusLayoutBinding
import top.defaults.drawabletoolbox.DrawableBuilder

class FragmentStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var clickCallback: (() -> Unit)? = null
    val errorHint = ObservableField<String>()
    val refreshBtn = ObservableField<String>()
    val errorTip = ObservableField<String>()
    private var binding: FragmentStatusLayoutBinding? = null
    private var networkViewStubProxy: ViewStubProxy? = null

    val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_status_layout, this, true
        )
        // Each text falls back to an empty string when the service or its general config is
        // missing.
        errorHint.set(appService?.general?.failedLoad?:"")
        refreshBtn.set(appService?.general?.refresh?:"")
        errorTip.set(appService?.general?.tapScreenTip?:"")
    }

    /**
     * Builds a new drawable on every call, with corners rounded by a dimen resource, a solid fill
     * and a ripple.
     */
    fun getButtonBackground(): Drawable {
        return DrawableBuilder()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_2))
            .solidColor(ResourcesHelper.getAppColor(R.color.color_2EC84E))
            .ripple()
            .rippleColor(ResourcesHelper.getAppColor(R.color.color_1F000000))
            .build()
    }

    /**
     * Hides the whole overlay; the stub's panels keep their visibility for the next show.
     */
    fun hideStatusView() {
        visibility = View.GONE
    }

    fun showNetWorkErrorView() {
        visibility = View.VISIBLE
        binding?.networkErrorStub?.let {
            networkViewStubProxy = it
            val viewStub = it.viewStub
            // Inflates and binds only once; later calls reuse the existing stub binding.
            if(networkViewStubProxy?.isInflated != true){
                viewStub?.inflate()
                (networkViewStubProxy?.binding as FragmentNetworkErrorLayoutBinding).setView(this)
            }
            (networkViewStubProxy?.binding as FragmentNetworkErrorLayoutBinding).llNetworkError.visibility =
                View.VISIBLE
            (networkViewStubProxy?.binding as FragmentNetworkErrorLayoutBinding).pbLoad.visibility =
                View.GONE
        }
    }

    /**
     * Hides only the error panel; the overlay itself stays visible.
     */
    fun hideNetworkErrorView(){
        (networkViewStubProxy?.binding as FragmentNetworkErrorLayoutBinding).llNetworkError.visibility =
            View.GONE
    }

    /**
     * Switches to the progress bar before invoking the callback, so loading is already shown when
     * the host's reload starts.
     */
    fun refreshData() {
        showLoadingView()
        clickCallback?.invoke()
    }

    private fun showLoadingView() {
        (networkViewStubProxy?.binding as FragmentNetworkErrorLayoutBinding).llNetworkError.visibility =
            View.GONE
        (networkViewStubProxy?.binding as FragmentNetworkErrorLayoutBinding).pbLoad.visibility =
            View.VISIBLE
    }
}
