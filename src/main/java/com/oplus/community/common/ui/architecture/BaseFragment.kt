/*
 * Base for fragments that inflate their layout through data binding and log each lifecycle
 * callback with the class name and instance hash. onAttach calls initViewModel before any view
 * exists. onCreateView inflates getLayoutId(), ties the binding to the view lifecycle, pushes the
 * variables from getDataBindingConfig() into it, and then hands the binding to onViewInflated.
 * mBinding is set in onCreateView and cleared in onDestroyView. showLoading and hideLoading manage
 * a single loading dialog.
 */
package com.oplus.community.common.ui.architecture

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.oplus.community.common.utils.showLoadingDialog
import com.oplus.community.logger.LogUtils

/**
 * Base Fragment implement life-cycles also initialize ViewDataBinding
 * and data binding variables .
 */
abstract class BaseFragment<ViewBinding : ViewDataBinding> : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView, so subclasses must check it or use it only
     * while the view exists.
     */
    protected var mBinding: ViewBinding? = null

    /**
     * You might need re-implementation this function for your own requirements.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Runs from onAttach, before onCreate and before any view is created.
     */
    open fun initViewModel() {}

    /**
     * Called at the end of onCreateView, after binding variables are set, with the same binding
     * that is stored in mBinding.
     */
    open fun onViewInflated(savedInstanceState: Bundle?, binding: ViewBinding) {}

    private var dataBindingConfig: DataBindingConfig? = null

    private var loadingDialog: Dialog? = null

    /**
     * Subclasses override this to supply binding variables; a null result skips the variable loop
     * in onCreateView.
     */
    open fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(getLayoutId())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel()
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onAttach()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        val binding: ViewBinding = DataBindingUtil.inflate(
            inflater, layoutId, container, false
        )
        mBinding = binding
        // Uses the view lifecycle rather than the fragment's, so lifecycle-aware bindings stop
        // observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        dataBindingConfig = getDataBindingConfig()
        dataBindingConfig?.let {
            val bindingParams = it.bindingParams
            for (i in 0 until bindingParams.size()) {
                binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }

        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onCreateView()")
        onViewInflated(savedInstanceState, binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onResume()")
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onPause()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onDestroyView()")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onDestroy()")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.d(TAG, "${javaClass.simpleName} #${hashCode()}   onDetach()")
    }

    /**
     * Setup the given toolbar.
     *
     * This is will binding the toolbar to [AppCompatActivity].
     */
    fun setupToolbar(toolbar: Toolbar, homeAsUp: Boolean = true) {
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUp)
        }
    }

    /**
     * Show loading dialog.
     */
    fun showLoading() {
        // Dismisses any dialog still showing before replacing the reference, so repeated calls
        // leave only one dialog open.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = requireActivity().showLoadingDialog()
    }

    /**
     * Hide loading dialog.
     */
    fun hideLoading() {
        // Does not clear loadingDialog; a later showLoading still checks isShowing before
        // dismissing it.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    companion object {
        private const val TAG = "BaseFragment"
    }
}
