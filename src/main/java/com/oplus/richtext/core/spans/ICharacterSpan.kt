/*
 * Character-level style span that carries a numeric priority value.
 */
package com.oplus.richtext.core.spans

interface ICharacterSpan : IStyleSpan {
    val priority: Int
}
