package com.taltalix.youtime.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalix.youtime.data.ItemBean

/**
 * A–Z section headers for a list of ItemBean rows sorted by letters: a header strip above the first
 * row of each letter, and the current letter's strip pinned at the top while the list scrolls
 * (pushed up by the next letter's strip).
 */
class TitleItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val items = ArrayList<ItemBean>()
    private val density = context.resources.displayMetrics.density
    private val titleHeight = (28 * density).toInt()
    private val backgroundPaint = Paint().apply { color = Color.rgb(238, 238, 238) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(102, 102, 102)
        textSize = 14 * density
    }

    /** Rows in the adapter's order; positions of the list index this data. */
    fun addData(list: List<ItemBean>) {
        items.addAll(list)
    }

    private fun startsSection(position: Int) =
        position in items.indices && (position == 0 || items[position].letters != items[position - 1].letters)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (startsSection(parent.getChildAdapterPosition(view))) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (startsSection(position)) {
                drawTitle(c, parent, child.top - titleHeight, items[position].letters)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val position = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (position !in items.indices) return
        val child = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return
        // The last row of a letter carries its strip up as the next letter's strip arrives.
        val top = if (startsSection(position + 1) && child.bottom < titleHeight) child.bottom - titleHeight else 0
        drawTitle(c, parent, top, items[position].letters)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, letter: String) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
            (parent.width - parent.paddingRight).toFloat(), (top + titleHeight).toFloat(), backgroundPaint)
        val baseline = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        c.drawText(letter, parent.paddingLeft + 16 * density, baseline, textPaint)
    }
}
