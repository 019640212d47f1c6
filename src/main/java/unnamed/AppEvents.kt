/*
 * One shared LiveData carries the cddn dialog request; being LiveData, it also delivers its last
 * value to observers that subscribe later.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** App-wide events that a page raises and another shows. */
object AppEvents {
    private val cddnDialog = MutableLiveData<Boolean>()

    /** True: show the cddn dialog (raised when the nine-grid lottery page closes, as AppConfig says). */
    @JvmStatic
    fun cddnDialogEvent(): MutableLiveData<Boolean> = cddnDialog
}
