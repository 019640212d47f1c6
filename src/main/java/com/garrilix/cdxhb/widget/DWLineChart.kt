/*
 * Draws integer values as a line chart inside an 8dp inset. It first draws a grey baseline along
 * the bottom, then one dot per value at a height set by its share of the largest value, each
 * joined to the previous dot. setData replaces the values and invalidates, so onDraw repaints from
 * the stored list.
 */
package com.garrilix.cdxhb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A line through the drink amounts, left to right, scaled to the largest; a dot at each. */
class DWLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val values = ArrayList<Int>()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF3DA5F5")
        strokeWidth = 3 * resources.displayMetrics.density
        style = Paint.Style.STROKE
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF257EFC") }
    private val axisPaint = Paint().apply { color = Color.parseColor("#FFDDDDDD") }

    fun setData(data: List<Int>) {
        values.clear()
        values.addAll(data)
        invalidate()
    }

    /**
     * Returns the very list the view draws from, not a copy.
     */
    fun getData(): List<Int> = values

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = 8 * resources.displayMetrics.density
        val w = width - 2 * pad
        val h = height - 2 * pad
        canvas.drawLine(pad, pad + h, pad + w, pad + h, axisPaint)
        if (values.isEmpty()) return
        // Kept at least 1, so an all-zero list draws on the baseline instead of dividing by zero.
        val max = values.maxOrNull()!!.coerceAtLeast(1)
        val step = if (values.size > 1) w / (values.size - 1) else 0f
        var lastX = 0f
        var lastY = 0f
        values.forEachIndexed { i, v ->
            val x = pad + if (values.size > 1) i * step else w / 2
            val y = pad + h - h * v / max
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, linePaint)
            canvas.drawCircle(x, y, 4 * resources.displayMetrics.density, dotPaint)
            lastX = x
            lastY = y
        }
    }
}
