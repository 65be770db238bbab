/*
 * Holds one report-type row and binds it by setting the row binding's data and viewModel
 * variables.
 */
package com.oplus.community.common.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.ui.databinding.CommonReportTypeItemBinding
import com.oplus.community.data.viewmodel.CommonViewModel

class TypeViewHolder(val dataBinding: CommonReportTypeItemBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {
    /**
     * reportType is null when the adapter had no item at that position.
     */
    fun bind(viewModel: CommonViewModel, reportType: ReportType?) {
        dataBinding.data = reportType
        dataBinding.viewModel = viewModel
    }
}
