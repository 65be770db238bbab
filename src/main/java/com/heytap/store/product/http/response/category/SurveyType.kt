package com.heytap.store.product.http.response.category

/**
 * Values match surveyType; only POPOVER_BUBBLE is checked directly.
 */
enum class SurveyType(val value: Int) {

    // POPOVER BUBBLE
    POPOVER_BUBBLE(1),

    // EMBEDDED
    EMBEDDED(2),

    // EVENT
    EVENT(3),

    // LINK
    LINK(4)
}
