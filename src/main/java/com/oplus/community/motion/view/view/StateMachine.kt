/*
 * Base for a state machine that holds the current photo state and tells registered callbacks when
 * it changes; subclasses handle events in onEvent and update state.
 */
package com.oplus.community.motion.view.view

abstract class StateMachine(initState: MotionPhotoState) {

    /**
     * A set, so a callback added twice is notified once.
     */
    private val stateChangeCallbacks = mutableSetOf<IStateChangeCallback>()

    private fun fireStateChange() {
        stateChangeCallbacks.iterator().forEach {
            it.onStateChange(state)
        }
    }

    var state: MotionPhotoState = initState
        protected set(value) {
            // Assigning the same state again notifies no one.
            if (value != field) {
                field = value
                fireStateChange()
            }
        }

    fun addStateChangeCallback(stateChangeCallback: IStateChangeCallback) {
        stateChangeCallbacks.add(stateChangeCallback)
    }

    fun doEvent(event: Event) {
        onEvent(event)
    }

    @Throws(UnsupportedOperationException::class)
    protected abstract fun onEvent(event: Event)

    fun removeStateChangeCallback(stateChangeCallback: IStateChangeCallback) {
        stateChangeCallbacks.remove(stateChangeCallback)
    }
}
