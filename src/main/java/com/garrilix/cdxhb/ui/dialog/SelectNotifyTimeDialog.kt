/*
 * Lets the user pick a notification time on two scrolling pickers and hands it to the caller as an
 * "HH:mm" string. onCreate fills both pickers and preselects the current fields. Listeners then
 * copy each selected entry into hour or minute, and confirm reads those fields, so the result is
 * the last scrolled values or the defaults.
 */
package com.garrilix.cdxhb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.garrilix.cdxhb.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class SelectNotifyTimeDialog(@NonNull context: Context, private val confirmCallback: (String) -> Unit) :
    CenterPopupView(context) {

    /**
     * These defaults are shown and returned if the pickers are never moved; they must match
     * entries in the zero-padded lists for preselection to find them.
     */
    private var hour = "08"
    private var minute = "00"

    override fun onCreate() {
        super.onCreate()
        val hourPicker = findViewById<TextPickerView>(R.id.hTimeTpv)
        val minutePicker = findViewById<TextPickerView>(R.id.sTimeTpv)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            // Concatenates the current fields, e.g. hour "07" and minute "30" give "07:30".
            confirmCallback(hour + ":" + minute)
            dismiss()
        }
        val hourArr = ArrayList<String>()
        var i = 0
        while (i <= 23) {
            // Pads single digits so entries read "00" to "23", matching the format of the default
            // hour.
            hourArr.add(if (i < 10) "0$i" else "$i")
            i++
        }
        val minuteArr = ArrayList<String>()
        i = 0
        while (i <= 59) {
            minuteArr.add(if (i < 10) "0$i" else "$i")
            i++
        }
        hourPicker.setData(hourArr)
        minutePicker.setData(minuteArr)
        // Preselects by value, so the default fields must be present in these lists.
        hourPicker.selectedItem(hour)
        minutePicker.selectedItem(minute)
        hourPicker.addOnSelectedItemListener {
            // it is the selected index into the same list passed to setData.
            hour = hourArr[it].trim()
        }
        minutePicker.addOnSelectedItemListener {
            minute = minuteArr[it].trim()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_select_notify_time

    override fun getPopupHeight(): Int = 0

    override fun getPopupWidth(): Int = 0
}
