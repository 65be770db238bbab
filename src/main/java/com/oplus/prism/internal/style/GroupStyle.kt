/*
 * Models list markup as styles that put Android spans on text. An Ol or Ul container collects its
 * Li items and builds one group span on first access, copying level into it at that moment, so
 * level must be set before span is read. Each Li reads its parent's level when it is constructed.
 * On each applyTo, an Li makes a fresh item span linked to the parent's group span, and
 * tryFirstUse decides whether that span shows the list symbol.
 */
package com.oplus.prism.internal.style

import android.text.Spannable
import android.text.Spanned

import com.oplus.prism.rich.RichItem
import com.oplus.richtext.core.spans.BulletGroupSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.IGroupSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberGroupSpan
import com.oplus.richtext.core.spans.NumberSpan

sealed class GroupStyle : Style {

    abstract fun applyTo(text: Spannable, start: Int, end: Int)

    override val multiple: Boolean = true

    abstract class Container<T : IStyleSpan> : GroupStyle() {

        /**
         * Copied into the group span only when that span is first built, and into each Li only
         * when the Li is constructed, so later changes reach neither.
         */
        var level = 1

        abstract fun addItem(item: Li)

        abstract val itemCount: Int

        abstract val items: List<Li>


        abstract val span: IGroupSpan<T>

    }

    // 有序列表
    class Ol(val start: Int = 1) : Container<NumberSpan>() {

        private var mSpan: NumberGroupSpan? = null

        override val span: NumberGroupSpan
            get() {
                // Built once and cached, so every Li of this list links to the same
                // NumberGroupSpan; start is the list's first number.
                return mSpan ?: NumberGroupSpan(start).also {
                    it.listLevel = level
                    mSpan = it
                }
            }

        private val _items: MutableList<Li> = mutableListOf()

        override fun addItem(item: Li) {
            _items.add(item)
        }

        override fun applyTo(text: Spannable, start: Int, end: Int) {
            // Exclusive at both ends, so text inserted at either edge stays outside the list span.
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        override val itemCount: Int
            get() = items.size

        override val items: List<Li>
            get() = _items
    }

    // 无序列表
    class Ul : Container<BulletSpan>() {

        private var mSpan: BulletGroupSpan? = null

        override val span: BulletGroupSpan
            get() {
                // Cached like in Ol, so one BulletGroupSpan serves every item of this list.
                return mSpan ?: BulletGroupSpan().also {
                    it.listLevel = level
                    mSpan = it
                }
            }

        private val _items: MutableList<Li> = mutableListOf()

        override fun addItem(item: Li) {
            _items.add(item)
        }

        override fun applyTo(text: Spannable, start: Int, end: Int) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        override val itemCount: Int
            get() = items.size

        override val items: List<Li>
            get() = _items
    }

    // 列表项
    data class Li(
        val parent: Container<*>?,
        val number: Int,
    ) : GroupStyle() {

        /**
         * These fields sit outside the data-class constructor, so equals and hashCode compare only
         * parent and number and ignore the use state.
         */
        private var mUsed: Boolean = false
        private var beUsedBy: RichItem? = null

        // 采用 ol 还是 ul
        val ordered: Boolean = parent is Ol

        // 所在列表的层级
        val level = parent?.level ?: 1

        /**
         * The parent link is null when parent is null or when its group span is of the other kind.
         */
        private fun newLiSpan(withSymbol: Boolean): IStyleSpan {
            return if (ordered) {
                NumberSpan(number).also {
                    it.showSymbol = withSymbol
                    it.parent = parent?.span as? NumberGroupSpan
                }
            } else {
                BulletSpan().also {
                    it.showSymbol = withSymbol
                    it.parent = parent?.span as? BulletGroupSpan
                }
            }
        }

        override fun applyTo(text: Spannable, start: Int, end: Int) {
            // Passing null lets whichever call comes first claim the item, so only the first
            // applyTo on an unclaimed Li draws the symbol.
            val withSymbol = tryFirstUse(null)

            // Inclusive at the end, so text typed at the item's end extends the item span.
            text.setSpan(newLiSpan(withSymbol), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // 标记li中的第一个richItem是由谁使用
        fun tryFirstUse(by: RichItem?): Boolean {
            // The RichItem that claimed the item gets true again on repeat calls; for items A then
            // B on one Li, A gets true, B gets false, and A again gets true.
            if (by != null && by == beUsedBy) {
                return true
            }
            return if (!mUsed) {
                mUsed = true
                beUsedBy = by
                true
            } else false
        }
    }
}
