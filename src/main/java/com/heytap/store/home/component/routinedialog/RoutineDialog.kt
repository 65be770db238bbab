/*
 * Shows one homepage module as a popup: showDialog stores the module and shows the dialog, and
 * initView binds a RoutineDialogVModel built from it.
 */
package com.heytap.store.home.component.routinedialog

import android.content.Context
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeDialogRoutineBinding
import com.heytap.store.home.http.response.HomepageModuleResponse
import io.core.ui.dialog.StoreBaseDialog

/**
 * The routine popup that HomeFragment shows for a COMMON_POP_UP_ROUTINE module.
 */
class RoutineDialog(context: Context) : StoreBaseDialog<HomeDialogRoutineBinding>(context) {

    private var module: HomepageModuleResponse? = null

    override fun getLayoutId(): Int = R.layout.home_dialog_routine

    override fun initView() {
        // closeFunc lets the model's buttons dismiss this dialog.
        binding.data = RoutineDialogVModel(context, module).apply {
            closeFunc = { dismiss() }
        }
    }

    fun showDialog(response: HomepageModuleResponse) {
        // Must be set before the view is built, since initView reads it.
        module = response
        show()
    }
}
