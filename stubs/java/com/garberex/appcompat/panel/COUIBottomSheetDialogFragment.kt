// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): a bottom sheet hosting one main
// COUIPanelFragment, over material's BottomSheetDialogFragment.
package com.garberex.appcompat.panel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class COUIBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var mainPanel: COUIPanelFragment? = null
    private var draggable = true
    private var showInMaxHeight = false
    private var fixedHeight = 0

    /** Open first at [peekHeight] (collapsed) instead of fully expanded. */
    var isFirstShowCollapsed = false

    /** The collapsed height of the sheet in px; 0 keeps the default. */
    var peekHeight = 0

    fun setMainPanelFragment(fragment: COUIPanelFragment) {
        mainPanel = fragment
    }

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }

    fun setIsShowInMaxHeight(max: Boolean) {
        showInMaxHeight = max
    }

    /** A fixed height of the sheet in px (e.g. on large screens), instead of wrapping its panel. */
    fun setHeight(height: Int) {
        fixedHeight = height
        view?.layoutParams?.let { it.height = height; view?.layoutParams = it }
    }

    val bottomSheetDialog: COUIBottomSheetDialog? get() = dialog as? COUIBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return COUIBottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.behavior.isDraggable = draggable
            if (showInMaxHeight) dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (peekHeight > 0) dialog.behavior.peekHeight = peekHeight
            if (isFirstShowCollapsed) dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Key events go to the shown panel first.
            dialog.setOnKeyListener { d, keyCode, event ->
                mainPanel?.dialogOnKeyListener?.onKey(d, keyCode, event) ?: false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = PANEL_CONTAINER_ID
            if (fixedHeight > 0) layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panel = mainPanel ?: return
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(PANEL_CONTAINER_ID, panel).commitNow()
        }
    }

    private companion object {
        val PANEL_CONTAINER_ID = View.generateViewId()
    }
}
