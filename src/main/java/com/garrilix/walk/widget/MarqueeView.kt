/*
 * A single-line TextView set at construction to scroll as a marquee forever; setTexts turns a list
 * into that one line.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/** One line that scrolls its texts past, one after another, without end. */
class MarqueeView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true // a marquee runs only on a selected (or focused) view
    }

    fun setTexts(texts: List<String>) {
        // SEPARATOR goes only between texts: ["a", "b"] gives a, SEPARATOR, b, and an empty list
        // gives empty text.
        text = texts.joinToString(SEPARATOR)
    }

    private companion object {
        const val SEPARATOR = "\u3000\u3000\u3000"
    }
}
