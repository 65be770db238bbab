package com.oplus.community.common.ui.action.addLink

import com.garberex.appcompat.panel.COUIPanelFragment
import com.therouter.TheRouter

abstract class BaseAddLinkFragment : COUIPanelFragment() {

    companion object {
        const val FRAGMENT_TAG = "tag_add_link"

        /**
         * Creates the add-link panel fragment through the router with the given parameters.
         *
         * @param showAddYouTube Whether the add-YouTube option is shown.
         * @param enableAddYouTube Whether the add-YouTube option is enabled.
         * @return The created fragment or null if unsuccessful.
         */
        fun newInstance(
            showAddYouTube: Boolean = false,
            enableAddYouTube: Boolean = true
        ): BaseAddLinkFragment? {
            // The cast yields null when the router creates no fragment for this path.
            return TheRouter.build("circle/addLink")
                .withBoolean("key_show_add_youtube", showAddYouTube)
                .withBoolean("key_enable_add_youtube", enableAddYouTube)
                .createFragment() as BaseAddLinkFragment?
        }
    }

    /**
     * Receives the link and a string; the Boolean result is the callback's own verdict on the
     * entry.
     */
    abstract var doneCallback:((Link, String) -> Boolean)?
}
