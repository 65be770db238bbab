/*
 * Separates adjacent country rows in the EU country picker list with a thin line. getItemOffsets
 * and onDraw apply the same rule to the adapter's data: a gap appears only below a COUNTRY item
 * whose next item is also a COUNTRY. getItemOffsets reserves dividerHeight pixels there and onDraw
 * paints dividerColor into that strip, so the two must change together.
 */
package com.heytap.store.view.adapter.eu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.R

/**
 * 欧盟国家选择器分隔线 ItemDecoration
 */
class EUCountryPickerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    // 分隔线高度（像素）
    private val dividerHeight = 2

    // 分隔线颜色
    private val dividerColor = ContextCompat.getColor(context, R.color.color_eu_country_picker_divider)

    // 分隔线画笔
    private val dividerPaint = Paint().apply {
        color = dividerColor
        isAntiAlias = true
    }

    // 相邻国家项之间预留分隔线高度
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Views that are being removed or are not yet bound have no adapter position, so they keep
        // the zero offsets set by the super call.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter as? EUCountryPickerAdapter
        val currentItem = adapter?.data?.getOrNull(position)
        // With 5 items, position 4 fails 4 + 1 < 5, so the last row has no next item and gets no
        // divider.
        val nextItem = if (position + 1 < (adapter?.data?.size ?: 0)) {
            adapter?.data?.getOrNull(position + 1)
        } else {
            null
        }

        when (currentItem?.type) {
            EUCountryPickerEntity.ItemType.SECTION_TITLE -> {
                // 区标题不添加间隔
                outRect.top = 0
                outRect.bottom = 0
            }
            EUCountryPickerEntity.ItemType.COUNTRY -> {

                // A country followed by a section title keeps the zero bottom offset from the
                // super call.
                if (nextItem?.type == EUCountryPickerEntity.ItemType.COUNTRY) {
                    outRect.bottom = dividerHeight
                }
                outRect.top = 0
            }
            else -> {
                // 其他情况：默认不添加间隔
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Nothing is drawn without this adapter type, and in that case getItemOffsets reserves no
        // space either.
        val adapter = parent.adapter as? EUCountryPickerAdapter ?: return

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            val currentItem = (adapter.data.getOrNull(position)) as? EUCountryPickerEntity
            val nextItem = (adapter.data.getOrNull(position + 1)) as? EUCountryPickerEntity

            // 仅在当前项是国家且下一项也是国家时绘制分隔线
            if (currentItem?.type == EUCountryPickerEntity.ItemType.COUNTRY &&
                nextItem?.type == EUCountryPickerEntity.ItemType.COUNTRY) {

                val left = child.left
                val right = child.right
                val top = child.bottom.toFloat()
                // A row ending at y = 120 is painted from 120 to 122, which fills exactly the
                // 2-pixel offset reserved below it.
                val bottom = (child.bottom + dividerHeight).toFloat()

                c.drawRect(left.toFloat(), top, right.toFloat(), bottom, dividerPaint)
            }
        }
    }
}
