/*
 * Marker type for paragraph-level style spans; it adds no members.
 */
package com.oplus.richtext.core.spans

interface IParagraphSpan : IStyleSpan
