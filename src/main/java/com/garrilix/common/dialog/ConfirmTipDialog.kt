/*
 * Centre popup with a title and a message. The setters only store the texts, and onCreate copies
 * them into the layout, so they must be called before the popup is created; later calls do not
 * update the views. Each button dismisses the popup first, then calls the matching callback
 * method.
 */
package com.garrilix.common.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.cdxhb.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.UpdateDialogCallback

/** A title, a message, and cancel/confirm: either button closes it, then tells the callback. */
class ConfirmTipDialog(context: Context) : CenterPopupView(context) {

    /**
     * Null until setDialogCallback; until then the buttons only dismiss.
     */
    private var callback: UpdateDialogCallback? = null
    private var titleText = ""
    private var contentText = ""

    fun setDialogCallback(callback: UpdateDialogCallback) {
        this.callback = callback
    }

    fun setTitleText(title: String) {
        titleText = title
    }

    fun setContentText(content: String) {
        contentText = content
    }

    override fun getImplLayoutId() = R.layout.dialog_confirm_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = titleText
        findViewById<TextView>(R.id.tvContent).text = contentText
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
    }
}
