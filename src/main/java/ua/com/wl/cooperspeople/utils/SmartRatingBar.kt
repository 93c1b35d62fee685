/*
 * setRatingNum clamps the value and invalidates the view. onDraw splits the width into five equal
 * cells and centres one dot in each.
 */
package ua.com.wl.cooperspeople.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ua.com.wl.cooperspeople.R

/**
 * Shows a rating of 0 to 5 as five dots, the first [rating] of them filled.
 */
class SmartRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    companion object {
        private const val MAX_RATING = 5
    }

    var rating = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setRatingNum(rating: Int) {
        // Out-of-range input is clamped: 7 becomes 5 and -2 becomes 0.
        this.rating = rating.coerceIn(0, MAX_RATING)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width.toFloat() / MAX_RATING
        // Width 200 and height 30 give a step of 40 and a radius of min(40, 30) / 2 * 0.8 = 12, so
        // the dots never touch.
        val radius = minOf(step, height.toFloat()) / 2 * 0.8f
        for (i in 0 until MAX_RATING) {
            paint.color = ContextCompat.getColor(context, if (i < rating) R.color.mood_active else R.color.mood_inactive)
            canvas.drawCircle(step * i + step / 2, height / 2f, radius, paint)
        }
    }
}
