/*
 * Lists report types in a RecyclerView sized to the screen below the status bar. It asks the
 * activity-scoped CommonViewModel to load the types, then observes reportTypes for the view's
 * lifetime. A success replaces the adapter's list, an error shows a toast, and other states are
 * ignored.
 */
package com.oplus.community.common.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.databinding.FragmentCommonReportTypesBinding
import com.oplus.community.common.utils.getScreenHeight
import com.oplus.community.common.utils.getStatusBarHeight
import com.oplus.community.common.utils.showToast
import com.oplus.community.data.viewmodel.CommonViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportTypesFragment : Hilt_ReportTypesFragment<FragmentCommonReportTypesBinding>() {
    private val viewModel: CommonViewModel by viewModels(ownerProducer = { requireActivity() })
    override fun getLayoutId(): Int {
        return R.layout.fragment_common_report_types
    }

    override fun onViewInflated(
        savedInstanceState: Bundle?,
        binding: FragmentCommonReportTypesBinding
    ) {
        binding.reportTypeRecyclerView.let {
            val params = it.layoutParams
            val context = requireContext()
            // For example, a 2400-pixel screen with an 80-pixel status bar gives a 2320-pixel
            // list.
            params.height = context.getScreenHeight() - context.getStatusBarHeight()
        }
        val adapter = ReportTypesAdapter(viewModel)
        binding.reportTypeRecyclerView.adapter = adapter
        viewModel.getReportTypes()
        viewModel.reportTypes.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // Clearing before addAll makes each success replace the rows, so a repeated
                    // result does not duplicate them.
                    if (adapter.data.isNotEmpty()) {
                        adapter.data.clear()
                    }
                    adapter.data.addAll(it.data)
                    // Every row is redrawn, since the whole list may have changed.
                    adapter.notifyDataSetChanged()
                }

                is Result.Error -> it.showToast()
                else -> {}
            }
        }
    }

}
