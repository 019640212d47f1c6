/*
 * The empty defaults let each dialog's caller override only the answers its own buttons send.
 */
package unnamed

/**
 * Answers of the app's two-button dialogs: update/close of the version dialog, confirm/cancel of
 * the tip dialog. A caller overrides the ones its dialog has.
 */
interface UpdateDialogCallback {
    fun onUpdate() {}
    fun onClose() {}
    fun onConfirm() {}
    fun onCancel() {}
}
