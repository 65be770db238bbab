/*
 * Feeds a RecyclerView of report types by inflating one item binding per row and giving each row
 * its ReportType and the shared CommonViewModel through TypeViewHolder. The owner fills the public
 * data list and must call a notify method itself.
 */
package com.oplus.community.common.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.ui.databinding.CommonReportTypeItemBinding
import com.oplus.community.data.viewmodel.CommonViewModel

class ReportTypesAdapter(val viewModel: CommonViewModel) :
    RecyclerView.Adapter<TypeViewHolder>() {
    val data = mutableListOf<ReportType>()
    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null item instead of an exception.
        holder.bind(viewModel, data.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val dataBinding = CommonReportTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TypeViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
