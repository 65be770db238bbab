// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): a page shown inside a
// COUIBottomSheetDialogFragment: drag handle, toolbar (hidden until shown) and a content frame that initView fills.
package com.garberex.appcompat.panel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.garberex.appcompat.toolbar.COUIToolbar

open class COUIPanelFragment : Fragment() {

    lateinit var draggableLinearLayout: COUIDraggableVerticalLinearLayout
        private set
    lateinit var toolbar: COUIToolbar
        private set
    lateinit var contentView: View
        private set

    /** Id of [contentView], a container child fragments can be put into. */
    val contentResId: Int = View.generateViewId()
    val dragView: View get() = draggableLinearLayout.dragView

    /** Read by the hosting dialog for key events while this panel is shown. */
    var dialogOnKeyListener: DialogInterface.OnKeyListener? = null

    private var backCallback: OnBackPressedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        draggableLinearLayout = COUIDraggableVerticalLinearLayout(context)
        toolbar = COUIToolbar(context).apply { visibility = View.GONE }
        contentView = FrameLayout(context).apply { id = contentResId }
        draggableLinearLayout.addBody(toolbar, contentView)
        return draggableLinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /** Replaces the panel's toolbar with [newToolbar], in the same place. */
    fun setToolbar(newToolbar: COUIToolbar) {
        if (newToolbar === toolbar) return
        val index = draggableLinearLayout.indexOfChild(toolbar)
        draggableLinearLayout.removeView(toolbar)
        (newToolbar.parent as? ViewGroup)?.removeView(newToolbar)
        draggableLinearLayout.addView(newToolbar, index)
        toolbar = newToolbar
    }

    /** Fills [contentView]; called once the panel's views exist. */
    open fun initView(panelView: View?) {
    }

    /** Runs [block] on back while this panel is shown, instead of the default back handling. */
    fun setOnBackInvokedLocalListener(block: () -> Unit) {
        backCallback?.remove()
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = block()
        }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
    }
}
