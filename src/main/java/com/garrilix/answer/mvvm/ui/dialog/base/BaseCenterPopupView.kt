/*
 * Gives the apps' centred popups one helper that places a bottom ad into a container inside the
 * popup.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/** The apps' centred popup base: a [CenterPopupView] that can ask for a bottom ad in its content. */
open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    /** Asks the ad service for a bottom ad in [container]. */
    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        // The ad presenter needs an Activity. A popup built on any other Context returns here and
        // shows no ad.
        val activity = context as? Activity ?: return
        // The slot takes its position from the caller's parameter, and the same activity is passed
        // again to show.
        BottomAdPresenter(activity).apply { setSlot(1, param.position) }
            .show(container, activity)
    }
}
