/*
 * A SwitchCompat whose minimum track width is set once, at construction, to 32dp converted to
 * pixels; everything else is SwitchCompat's own.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.garrilix.common.utils.DensityUtil

/** A switch with a short track, for the dialogs' reminder toggles. */
class SmallTrackSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    init {
        switchMinWidth = DensityUtil.dp2px(context, 32f)
    }
}
