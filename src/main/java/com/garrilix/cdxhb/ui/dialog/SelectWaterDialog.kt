/*
 * Offers a drinking water amount from 50 to 200 in steps of 10. A confirmed choice is stored in
 * preferences under "SELECT_DRINK_WATER", and the caller is then notified without the value, so it
 * must read it back from preferences. Cancel closes without saving.
 */
package com.garrilix.cdxhb.ui.dialog

import android.content.Context
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.garrilix.cdxhb.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.PreferenceUtils
import java.util.ArrayList

class SelectWaterDialog(
    @NonNull context: Context,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Starts at the first picker entry, so confirming without scrolling stores "50".
     */
    private var selectedWater = "50"

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            // The value is saved before the callback runs, so the callback can read the new value.
            PreferenceUtils.putString("SELECT_DRINK_WATER", selectedWater)
            confirmCallback()
            dismiss()
        }
        val list = ArrayList<String>()
        // Yields 16 entries: 50, 60, …, 200, including both ends.
        for (i in 50..200 step 10) {
            list.add(i.toString())
        }
        textPickerView.setData(list)
        textPickerView.addOnSelectedItemListener {
            selectedWater = list[it].trim()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_water

    override fun getPopupHeight(): Int = 0

    override fun getPopupWidth(): Int = 0
}
