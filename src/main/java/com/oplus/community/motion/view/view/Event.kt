package com.oplus.community.motion.view.view

/**
 *  The Event class represents all the possible events that can trigger a state transition in the state machine.
 *  COVER_DISAPPEAR_START
 *  COVER_DISAPPEAR_END
 *  VIDEO_DISAPPEAR_START
 *  VIDEO_DISAPPEAR_END
 *  COVER_DISAPPEAR_DIRECT
 *  VIDEO_DISAPPEAR_DIRECT
 */
enum class Event {
    /**
     * Each event is looked up together with the current state; the same event can lead to
     * different targets from different states.
     */
    COVER_DISAPPEAR_START,
    COVER_DISAPPEAR_END,
    VIDEO_DISAPPEAR_START,
    VIDEO_DISAPPEAR_END,
    COVER_DISAPPEAR_DIRECT,
    VIDEO_DISAPPEAR_DIRECT
}
