package com.oplus.community.olive.view.view

/**
 * Events fired while the cover or the video is being hidden, either animated (start/end pair) or
 * at once (direct).
 */
enum class Event {
    COVER_DISAPPEAR_START, // The cover disappeared event start
    COVER_DISAPPEAR_END, // The cover disappeared event end
    VIDEO_DISAPPEAR_START, // The video disappeared event start
    VIDEO_DISAPPEAR_END, // The video disappeared event end
    COVER_DISAPPEAR_DIRECT, // Hide cover directly
    VIDEO_DISAPPEAR_DIRECT, // Hide video directly
}
