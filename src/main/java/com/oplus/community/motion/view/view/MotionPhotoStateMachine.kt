package com.oplus.community.motion.view.view

import com.oplus.community.motion.view.util.GLog

/**
 * MotionPhotoStateMachine is the state machine driving the state of a motion photo
 */
class MotionPhotoStateMachine(initState: MotionPhotoState): StateMachine(initState) {

    companion object {
        private const val TAG = "MotionPhotoStateMachine"
    }

    // hashCode of Arrays.hashCode(arrayOf(from, event)) uniquely represents a stateProcess
    private val stateProcesses = mutableMapOf<Int, StateProcess>()

    /**
     * addProcess
     * add stateProcess to the stateMachine
     * @param stateProcess The state process
     * @see StateProcess
     */
    fun addProcess(stateProcess: StateProcess) {
        // a stateProcess with the same from/event pair replaces the previous one
        val hashCode = arrayOf(stateProcess.from, stateProcess.event).contentHashCode()
        // The key is a hash of the pair, so two different pairs with equal hashes would overwrite
        // each other.
        stateProcesses[hashCode] = stateProcess
    }

    override fun onEvent(event: Event) {
        // hashCode of Arrays.hashCode(arrayOf(from, event)) uniquely represents a stateProcess
        val stateProcess = stateProcesses[arrayOf(state, event).contentHashCode()]

        // Only one process can match, since each from/event pair maps to at most one entry.
        stateProcess?.let {
            // The state is switched before the callback runs, so func and any listener it triggers
            // already see the target state.
            this.state = stateProcess.to
            stateProcess.func.invoke()
            return
        }
        // An event with no process for the current state leaves the state unchanged; it is logged,
        // not thrown.
        GLog.e(TAG, "onEvent: the event: $event cannot match stateProcess. current state: $state")
    }
}
