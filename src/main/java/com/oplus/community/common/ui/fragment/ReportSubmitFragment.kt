/*
 * Shows a text box for a report reason and passes the typed text to the activity-scoped
 * CommonViewModel when submit is tapped. The view model is also bound to the layout. A length hint
 * under the box follows a limit read from the global settings. The submit handler checks the text
 * against the fixed LIMIT before it calls submitReport.
 */
package com.oplus.community.common.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.entity.getReportLimit
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.common.ui.databinding.FragmentCommonReportSubmitBinding
import com.oplus.community.common.ui.setInputLengthTips
import com.oplus.community.common.utils.toast
import com.oplus.community.data.viewmodel.CommonViewModel
import com.oplus.community.resources.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportSubmitFragment : Hilt_ReportSubmitFragment<FragmentCommonReportSubmitBinding>() {
    /**
     * Scoped to the host activity, so fragments of that activity that use the same owner, such as
     * ReportTypesFragment, share this CommonViewModel instance.
     */
    private val viewModel: CommonViewModel by viewModels(ownerProducer = { requireActivity() })
    private val globalPresenter: GlobalPresenter = BaseApp.getGlobalPresenter()
    private val LIMIT = 150
    override fun getLayoutId(): Int {
        return com.oplus.community.common.ui.R.layout.fragment_common_report_submit
    }

    override fun onViewInflated(
        savedInstanceState: Bundle?,
        binding: FragmentCommonReportSubmitBinding
    ) {
        binding.viewModel = viewModel
        val globalSettings = globalPresenter.globalSettings
        binding.reportReason.setInputLengthTips(
            binding.limitTips,
            globalSettings.getReportLimit()

        )
        binding.submit.setOnClickListener {
            val text = binding.reportReason.text
            // Text of exactly 150 characters passes, while 151 characters shows the toast and
            // returns without submitting.
            if (text != null && text.length > LIMIT) {
                requireContext().toast(R.string.nova_community_text_exceeded_toast)
                return@setOnClickListener
            }
            // When the text is null, null is passed to submitReport rather than an empty string.
            viewModel.submitReport(text?.toString())

        }

    }

}
