/*
 * Builds a CouponDialogVModule from the home module, lets it load the coupons, and shows the
 * dialog only when the module reports there is something to show.
 */
package com.heytap.store.home.component.coupondialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.home.R
import com.heytap.store.home.databinding.CouponDialogBinding
import com.heytap.store.home.http.response.HomepageModuleResponse
import io.core.ui.dialog.StoreBaseDialog

/**
 * The coupon popup that HomeFragment shows for a COMMON_POP_UP_COUPON module: it asks the server
 * for the module's coupons and opens only when some can be claimed; [showDialog]'s callback gets
 * whether it opened.
 */
class CouponDialog(context: Context) : StoreBaseDialog<CouponDialogBinding>(context) {

    private var vModule: CouponDialogVModule? = null

    override fun getLayoutId(): Int = R.layout.coupon_dialog

    override fun initView() {
        // Reads the vModule that showDialog created, including its couponList.
        binding.data = vModule
        binding.couponRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.couponRecyclerview.adapter = CouponItemAdapter().apply {
            setList(vModule?.couponList)
        }
    }

    fun showDialog(response: HomepageModuleResponse, callBack: ((Boolean) -> Unit)?) {
        // Each call replaces the module. The callbacks are assigned before getCouponDetail, so its
        // result always reaches them, and the caller's callBack hears the result whether or not
        // the dialog opened.
        vModule = CouponDialogVModule(response).apply {
            closeClickCallback = { dismiss() }
            couponShowCallback = { isShow ->
                if (isShow) {
                    show()
                }
                callBack?.invoke(isShow)
            }
            getCouponDetail()
        }
    }
}
