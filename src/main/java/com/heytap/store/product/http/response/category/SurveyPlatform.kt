package com.heytap.store.product.http.response.category

/**
 * Matched by the integer surveyPlatform field.
 */
enum class SurveyPlatform(val value: Int) {

    // CEM platform
    CEM(1),

    // Hotjar
    HOTJAR(2)
}
