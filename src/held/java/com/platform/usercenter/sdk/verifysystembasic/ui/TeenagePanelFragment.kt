/*
 * Shows the web page fragment inside a bottom-sheet panel. newFragment stores the URL under
 * KEY_URL. initView hides the drag handle and toolbar, adds the panel layout to the content view,
 * and places a TeenageFragment for that URL into panel_layout_container. When shown inside a
 * COUIBottomSheetDialogFragment, onShow tints the sheet with the theme's couiColorSurfaceWithCard
 * color.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment

class TeenagePanelFragment : COUIPanelFragment() {

    /**
     * The tint is applied to the enclosing sheet's dialog, so with any other parent, or with no
     * dialog, nothing is tinted.
     */
    override fun onShow(isShowOnFirstPanel: Boolean) {
        super.onShow(isShowOnFirstPanel)
        val parFragment = parentFragment
        val dialogFragment = if (parFragment is COUIBottomSheetDialogFragment) parFragment
        else null
        dialogFragment?.let {
            it.bottomSheetDialog?.let { dialog ->
                dialog.setPanelBackgroundTintColor(
                    COUIContextUtil.getAttrColor(
                        dialog.context,
                        com.support.appcompat.R.attr.couiColorSurfaceWithCard
                    )
                )
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun initView(panelView: View?) {
        super.initView(panelView)
        hideDragView()
        panelView?.setBackgroundColor(resources
            .getColor(com.platform.usercenter.sdk.verifysystembasic.R.color.verify_sys_bg_white))
        toolbar.visibility = View.GONE
        // A missing argument becomes an empty URL, which TeenageFragment.startLoad then skips.
        val url = arguments?.getString(KEY_URL) ?: ""
        val view = LayoutInflater.from(activity)
            .inflate(com.platform.usercenter.sdk.verifysystembasic.R.layout.verify_sys_fragment_teenage_main,
                null,
                false)
        // The target container lives in the layout attached to contentView just below. commit runs
        // later on the main thread, so the view is already in place when the transaction executes.
        childFragmentManager
            .beginTransaction()
            .replace(com.platform.usercenter.sdk.verifysystembasic.R.id.panel_layout_container,
                TeenageFragment.newFragment(url))
            .commit()
        (contentView as? ViewGroup)?.addView(view)
    }

    companion object {

        const val KEY_URL = "KEY_URL"

        fun newFragment(
            url: String,
        ): TeenagePanelFragment {

            val fragment = TeenagePanelFragment()
            val args = Bundle()
            args.putString(KEY_URL, url)
            fragment.arguments = args
            return fragment
        }
    }
}
