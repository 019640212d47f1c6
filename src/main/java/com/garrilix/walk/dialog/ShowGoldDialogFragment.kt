/*
 * Shows a gold amount in a dialog fragment and asks the home page to refresh when the user closes
 * it. The caller creates it with newInstance, passes its values with setParams, optionally sets a
 * listener and shows it. onCreateView logs the analytics event and fills the view, and both
 * buttons lead through dismiss to onDismiss.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsManager

/**
 * Gold won: "+" gold, with "开心收下" and close. Closing it tells the home page of the position
 * to reload its balances, then runs the dismiss listener; neither happens when it goes down with
 * its page.
 */
class ShowGoldDialogFragment : DialogFragment() {
    /**
     * These are set only through setParams and kept in fields rather than in the fragment's
     * arguments, so setParams has to run before the view is created.
     */
    private var gold: String? = null
    private var position = 0
    private var title = ""
    private var onDismiss: (() -> Unit)? = null

    /**
     * [title] names the dialog to analytics. [showAd] and [did] (an ad under the dialog, the reward
     * record a doubling video would claim) are the caller's: this dialog shows no ad and offers
     * no doubling.
     */
    fun setParams(gold: String?, position: Int, showAd: Boolean, title: String, did: String) {
        this.gold = gold
        this.position = position
        this.title = title
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_show_gold, container, false).apply {
            // Logged every time the view is created, under title; the title is empty if setParams
            // was never called.
            AnalyticsManager.getInstance().onEvent(context, title)
            findViewById<TextView>(R.id.tvGold).text = "+$gold"
            findViewById<View>(R.id.btnGoldOk).setOnClickListener { dismiss() }
            findViewById<View>(R.id.ivGoldClose).setOnClickListener { dismiss() }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isStateSaved) return // torn down with the page, not closed
        EventBus.getDefault().post(RefreshHomeEvent(position))
        onDismiss?.invoke()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShowGoldDialogFragment()
    }
}
