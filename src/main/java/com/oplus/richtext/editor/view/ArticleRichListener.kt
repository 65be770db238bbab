package com.oplus.richtext.editor.view

/**
 * Menu and toolbar actions for inserting content into the editor. Methods with bodies are optional
 * to override.
 */
interface ArticleRichListener {
    /**
     * Triggered when the user clicks on insert sticker option from the menu
     */
    fun insertSticker()

    /**
     * Triggered when the user clicks on insert topic option from the menu
     */
    fun insertTopic(isInputTopicFlag: Boolean = false)

    /**
     * Triggered when the user clicks on insert user option from the menu
     */
    fun insertUser()

    /**
     * Triggered when the user clicks on insert link option from the menu
     */
    fun insertLink()

    /**
     * Triggered when the user clicks on insert divider option from the menu
     */
    fun insertDivider()

    /**
     * Triggered when the user clicks on insert threads cover option from the menu
     */
    fun insertThreadsCover(){}

    /**
     * Triggered when the user clicks on insert media option from the menu
     */
    fun insertMedia(isPublish: Boolean)

    /**
     * Triggered when the user clicks on edit options
     */
    fun onEditFontPre()

    /**
     * Triggered when the user checks the hidden content checkbox when publishing
     * or the recycled threads checks the unhidden the content.
     */
    fun hiddenOrUnhiddenContent(): Boolean = false

    /**
     * Whether feature extensions are displayed
     */
    fun hasDisplayFeatureExtends(): Boolean = true

    /**
     * Triggered when opening feature extensions
     */
    fun openFeatureExtends() {}
}
