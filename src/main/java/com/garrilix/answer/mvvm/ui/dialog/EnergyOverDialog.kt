/*
 * Centred popup shown when lives run out, with one button that hands off to the caller and one
 * that closes it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.content.Context
import android.view.View
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/** Out of lives: [onLoginClick] takes free lives; the caller dismisses it on the answer. */
class EnergyOverDialog(context: Context, private val onLoginClick: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        // Unlike the close button below, this one leaves the popup showing.
        popupImplView.findViewById<View>(R.id.tv_free_lives).setOnClickListener { onLoginClick() }
        popupImplView.findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
