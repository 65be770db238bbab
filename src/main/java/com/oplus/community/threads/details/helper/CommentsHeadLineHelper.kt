/*
 * Shows a popup list for choosing how comments are sorted and reports the choice through the
 * loadSortCommentList callback. The popup window and its three rows are built on the first
 * showSortDialog call and reused after that, and each call re-reads the stored sort key so that
 * only the matching row appears checked. A click on a row goes to MenuItemClickListener, which
 * moves the check mark, turns the row index into a sort key and closes the window.
 */
package com.oplus.community.threads.details.helper

import android.view.View
import android.widget.AdapterView
import com.garberex.appcompat.poplist.COUIPopupListWindow
import com.garberex.appcompat.poplist.PopupListItem
import com.oplus.community.datastore.DataStore
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.resources.R

class CommentsHeadLineHelper(
    private var getThreadDetails: (() -> CircleArticle?)? = null,
    private var loadSortCommentList: ((type: String) -> Unit)? = null
) {
    private var muItemList: List<PopupListItem>? = null
    private var popupWindow: COUIPopupListWindow? = null

    fun showSortDialog(view: View) {
        // The window is built only once, so the row labels come from the context of the first view
        // passed in; later calls only refresh the check marks.
        if (popupWindow == null) {
            val menuItems: MutableList<PopupListItem> = ArrayList<PopupListItem>().also {
                muItemList = it
            }
            menuItems.add(PopupListItem(null, view.context.getString(R.string.nova_community_sort_by_heat), false, true))
            menuItems.add(PopupListItem(null, view.context.getString(R.string.nova_community_sort_by_time), false, true))
            menuItems.add(PopupListItem(null, view.context.getString(R.string.nova_community_sort_by_default), false, true))
            popupWindow = COUIPopupListWindow(view.context).apply {
                itemList = muItemList
                dismissTouchOutside = true
                setOnItemClickListener(MenuItemClickListener(itemList, this))
            }
        }
        // Maps the stored key to a row index: "hot" gives 0, "old" gives 1 and "new" gives 2, and
        // a missing or unknown value falls back to row 0. onItemClick uses the same order to turn
        // a row back into a key.
        val oldItem = when (DataStore.get<String>("key_comment_switch", "hot")) {
            "hot" -> 0
            "old" -> 1
            "new" -> 2
            else -> 0
        }
        val items = popupWindow?.itemList
        items?.forEachIndexed { index, popupListItem ->
            popupListItem.isCheckable = index == oldItem
            popupListItem.isChecked = index == oldItem
        }
        // Writes the list back after the check flags change so the window shows the current
        // selection before it opens.
        popupWindow?.itemList = items
        popupWindow?.show(view)
    }

    inner class MenuItemClickListener(
        private val itemList: List<PopupListItem>,
        private val popupWindow: COUIPopupListWindow,
    ) : AdapterView.OnItemClickListener {

        /**
         * Index of the row this listener last checked, starting at row 0.
         */
        private var prePosOfWindow = 0

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            itemList[position].also {
                // Toggles the clicked row unless it is already the checked previous row; when the
                // row differs from the previous one, it also unchecks the old row and records the
                // new position.
                if (prePosOfWindow != position || !(it.isChecked)) {
                    it.isChecked = !(it.isChecked)
                    if (prePosOfWindow != position) {
                        val count = itemList.size
                        if (prePosOfWindow in 0..count) {
                            itemList[prePosOfWindow].isChecked = false
                            prePosOfWindow = position
                        }
                    }
                }
            }
            // Rows outside 0 to 2 trigger no reload.
            when (position) {
                0 -> {
                    loadSortCommentList?.invoke("hot")
                }
                1 -> {
                    loadSortCommentList?.invoke("old")
                }
                2 -> {
                    loadSortCommentList?.invoke("new")
                }
            }
            if (popupWindow.isShowing) popupWindow.dismiss()
        }
    }
}
