/*
 * Centred popup for the limited activity. It forwards its three buttons to one listener that the
 * caller supplies.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.content.Context
import android.view.View
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/** The limited activity: its rules, signing up, closing. */
class LimitedActivityDialog(context: Context, private val listener: OnActivityClickListener) : CenterPopupView(context) {

    /**
     * The caller implements all three callbacks. The popup itself only decides when to dismiss.
     */
    interface OnActivityClickListener {
        fun onCloseClick()
        fun onRuleClick()
        fun onJoinClick()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_limited_activity

    override fun onCreate() {
        super.onCreate()
        // Rule and join leave the popup showing, so the listener must close it if that step should
        // end it.
        popupImplView.findViewById<View>(R.id.tv_rule).setOnClickListener { listener.onRuleClick() }
        popupImplView.findViewById<View>(R.id.tv_join).setOnClickListener { listener.onJoinClick() }
        // Dismissal is asked for first, so onCloseClick runs while the popup is already going
        // away.
        popupImplView.findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
            listener.onCloseClick()
        }
    }
}
