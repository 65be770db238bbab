package com.oplus.richtext.core.spans

/**
 * IGroupSpan
 * <p> Represent the span which just acts a group for group-bet functions in RichText.
 * Such as bullet-list and ordered-list etc.
 * </p>
 * @param T where T must implement [IStyleSpan] and specify "out" to constraint T as read only.
 */
interface IGroupSpan<out T: IStyleSpan> : IStyleSpan {
    /**
     * UnsafeVariance lets the read-only out T appear as a parameter here.
     */
    fun addItem(item: @UnsafeVariance T): @UnsafeVariance T
    fun addItem(index: Int, item: @UnsafeVariance T): T
    var listLevel: Int
}
