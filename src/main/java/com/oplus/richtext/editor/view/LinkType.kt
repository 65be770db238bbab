package com.oplus.richtext.editor.view

/** The link type
 *
 */
enum class LinkType {
    /**
     * Kinds of link text the editor can recognise.
     */
    TYPE_PHONE, TYPE_EMAIL, TYPE_WEB
}
