package com.garrilix.walk.home.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A battery outline filled to `progress` percent in the progress colour. While charging, a light
 * band sweeps from the fill's left edge to its right over and over.
 */
class BatteryProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    var progressColor: Int = Color.parseColor("#FF1DC878")
        private set

    /** 0..1 position of the charging band; -1 when not charging. */
    private var sweep = -1f
    private var animator: ValueAnimator? = null

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF333333")
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun isCharging() = animator != null

    fun startChargingAnimation() {
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                sweep = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopChargingAnimation() {
        animator?.cancel()
        animator = null
        sweep = -1f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopChargingAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = height / 20f + 1
        val capWidth = width / 16f
        framePaint.strokeWidth = stroke
        // Body and the cap on the right.
        rect.set(stroke, stroke, width - capWidth - stroke, height - stroke)
        canvas.drawRoundRect(rect, stroke * 2, stroke * 2, framePaint)
        fillPaint.color = Color.parseColor("#FF333333")
        canvas.drawRect(width - capWidth, height / 3f, width.toFloat(), height * 2 / 3f, fillPaint)
        // Fill.
        val inset = stroke * 2
        val right = inset + (rect.right - inset * 1.5f - inset / 2) * progress / 100f
        fillPaint.color = progressColor
        canvas.drawRect(inset, inset, right, height - inset, fillPaint)
        if (sweep >= 0) {
            fillPaint.color = Color.argb(96, 255, 255, 255)
            val x = inset + (right - inset) * sweep
            canvas.drawRect(inset.coerceAtLeast(x - width / 10f), inset, x, height - inset, fillPaint)
        }
    }
}
