/*
 * Keeps the creators in registration order and the views made so far in a separate map, so a
 * creator's view is built on first show and reused after that. Every visibility change goes
 * through setVisible, which also tells the state's creator. The container is shown only while some
 * state view is visible.
 */
package com.heytap.store.base.core.state

import android.view.View
import android.view.ViewGroup

/**
 * [IStateViewHelper] over one container: showing a state shows its view (and hides the others),
 * [showContentView] hides them all and the container with them.
 */
class StateViewHelper : IStateViewHelper {
    private var container: ViewGroup? = null
    private val creators = LinkedHashMap<String, StateViewService>()
    private val views = HashMap<String, View>()

    override fun bindStateLayout(container: ViewGroup) {
        this.container = container
        // The container starts hidden, so the content shows until a state is shown.
        container.visibility = View.GONE
    }

    override fun containsStateView(state: String): Boolean = creators.containsKey(state)

    override fun addStateViewCreator(state: String, creator: StateViewService) {
        // Registering a state again drops its old view from the container, so the next show builds
        // a view with the new creator.
        views.remove(state)?.let { container?.removeView(it) }
        creators[state] = creator
    }

    override fun showStateView(state: String) {
        val container = container ?: return
        val creator = creators[state] ?: return
        for ((other, view) in views) {
            if (other != state && view.visibility == View.VISIBLE) setVisible(other, view, false)
        }
        // A creator that returns null makes the show a no-op, after the other states were already
        // hidden.
        val view = views[state] ?: creator.createStateView(container.context)?.also {
            views[state] = it
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } ?: return
        container.visibility = View.VISIBLE
        setVisible(state, view, true)
    }

    override fun hideStateView(state: String) {
        views[state]?.let { setVisible(state, it, false) }
        // The container hides once the last visible state view is hidden.
        if (views.values.none { it.visibility == View.VISIBLE }) container?.visibility = View.GONE
    }

    override fun showContentView() {
        for ((state, view) in views) if (view.visibility == View.VISIBLE) setVisible(state, view, false)
        container?.visibility = View.GONE
    }

    private fun setVisible(state: String, view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        creators[state]?.onStateViewVisibleChanged(visible)
    }
}
