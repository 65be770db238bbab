/*
 * Panel fragment that shows the permission statement under a centred toolbar title. Its OK button
 * calls doApplyPermissions on the activity-scoped ApplyPermissionsViewModel.
 */
package com.oplus.community.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.community.common.viewmodel.ApplyPermissionsViewModel

class PermissionsStatementFragment : COUIPanelFragment() {

    /**
     * activityViewModels shares one instance with the host activity, so whatever observes it there
     * handles the request.
     */
    private val viewModel by activityViewModels<ApplyPermissionsViewModel>()

    override fun initView(panelView: View?) {
        toolbar.isVisible = true
        toolbar.setTitle(com.oplus.community.resources.R.string.nova_community_permission_declaration_title)
        toolbar.setIsTitleCenterStyle(true)
        context?.let {
            // attachToRoot is true, so the layout is added into contentView and the findViewById
            // call below can find button_ok.
            LayoutInflater.from(it).inflate(
                R.layout.layout_permissions_statement,
                contentView as ViewGroup, true
            )
        }
        contentView.findViewById<View>(R.id.button_ok)?.setOnClickListener {
            viewModel.doApplyPermissions()
        }
    }
}
