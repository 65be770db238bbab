package com.oplus.prism.internal.style

/**
 * Sealed class representing the state of filter character styles.
 * @property filterTypeList The list of filter types for the character style.
 */
sealed class FilterCharacterStyleState(val filterTypeList: List<Int>?) {

    /**
     * State indicating that no style is applied.
     */
    data object NoStyleState : FilterCharacterStyleState(null)

    /**
     * State indicating that Apple style is applied.
     */
    data object AppleStyleState : FilterCharacterStyleState(null)

    /**
     * State indicating that Apple highlight style is applied.
     */
    data object AppleHighlightState : FilterCharacterStyleState(
        mutableListOf(CharacterStyle.CHARACTER_STYLE_TYPE_HIGHLIGHT)
    )
}
