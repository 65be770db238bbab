/*
 * Binds the given coupon module to the detail layout and lists its tags horizontally; claiming
 * calls the module's claim action and closes the dialog.
 */
package com.heytap.store.home.component.coupon

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.home.R
import com.heytap.store.home.databinding.CouponDetailDialogBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * The details of one coupon of the home coupon strip ("Details" on a coupon card): its texts come
 * from the card's [CouponVModule]; claim and cancel act like the card.
 */
class CouponDetailDialog(context: Context, private val item: CouponVModule) :
    StoreBaseDialog<CouponDetailDialogBinding>(context) {

    override fun getLayoutId(): Int = R.layout.coupon_detail_dialog

    override fun initView() {
        binding.data = item
        // Tags scroll sideways in one row instead of stacking.
        binding.rvDetailTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDetailTag.adapter = CouponTagAdapter().apply { setList(item.tagList) }
        binding.ivCancel.setOnClickListener { dismiss() }
        binding.tvCouponDetailCancel.setOnClickListener { dismiss() }
        binding.tvCouponDetailClaim.setOnClickListener {
            // The dialog closes as soon as actionGetCoupon returns, without waiting for anything
            // that call starts.
            item.actionGetCoupon(context)
            dismiss()
        }
    }
}
