/*
 * Hosts a two-step report flow inside a bottom sheet panel and shares CommonViewModel with the
 * activity. The types list goes into the content container first. A type chosen through the view
 * model adds a submit page on the child back stack, and the submit result closes the panel with a
 * toast. Back pops that stack before closing the panel.
 */
package com.oplus.community.common.ui.fragment

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.widget.CommunityBottomSheetDialogFragment
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.data.viewmodel.CommonViewModel
import com.oplus.community.resources.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportFragment : Hilt_ReportFragment() {

    /**
     * Scoped to the activity, so this state outlives the fragment's view.
     */
    private val viewModel: CommonViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun initView(view: View) {
        // drag view hidden
        dragView.visibility = View.INVISIBLE
        initToolbar()
        initContent()
        initOnBackKeyListener()
        initObserver()
    }

    override fun onDestroyView() {
        // Clears the selected type; otherwise the last non-null value would be replayed to the
        // observer when the panel next opens and would push the submit page at once.
        viewModel.onReportTypeSelected(null)
        super.onDestroyView()
    }

    private fun initToolbar() {
        val toolbar = toolbar.apply {
            visibility = View.VISIBLE
            title = context.getString(R.string.nova_community_report_title)
            setIsTitleCenterStyle(true)
        }
        setToolbar(toolbar)
    }

    private fun initContent() {
        // commitNow puts the types list in place synchronously, before initObserver can add the
        // submit page on top.
        childFragmentManager.commitNow {
            setReorderingAllowed(true)
            replace(contentResId, ReportTypesFragment())
        }
    }

    private fun initObserver() {
        viewModel.reportType.observe(viewLifecycleOwner) { reportType ->
            reportType ?: return@observe
            // Added rather than replaced, so the types list stays underneath and popping "submit"
            // returns to it.
            childFragmentManager.beginTransaction()
                .add(contentResId, ReportSubmitFragment())
                .addToBackStack("submit").commit()
        }
        viewModel.submitResult.observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            when (result) {
                is Result.Success -> {
                    dismissPanel()
                    requireContext().toast(R.string.nova_community_submitted_successfully)
                }

                is Result.Error -> {
                    result.showToast()
                    dismissPanel()
                }

                else -> {}
            }
        }
    }

    private fun initOnBackKeyListener() {
        // back key handler
        setDialogOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                // Only the key-up of back counts, so one press runs onBackEvent once.
                onBackEvent()
            }
            // Returning false leaves the key event unconsumed.
            false
        }
        // back action handler
        setOnBackInvokedLocalListener {
            onBackEvent()
        }
    }

    private fun onBackEvent() {
        // For example, with the submit page shown the count is 1, so back returns to the types
        // list; at 0 the panel closes.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            dismissPanel()
        }
    }

    /**
     * Does nothing when the parent is not a CommunityBottomSheetDialogFragment.
     */
    private fun dismissPanel() {
        (parentFragment as? CommunityBottomSheetDialogFragment)?.dismiss()
    }
}
