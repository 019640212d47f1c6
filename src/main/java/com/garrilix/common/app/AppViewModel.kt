/*
 * App-wide LiveData holders: appViewModel and eventViewModel are top-level instances created
 * outside any ViewModelStore, so every screen shares the same values for the whole process.
 */
package com.garrilix.common.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** LiveData that a fragment observes for as long as its view lives. */
class FragmentLiveData<T> : MutableLiveData<T>() {
    fun observeInFragment(fragment: Fragment, observer: (T) -> Unit) {
        // viewLifecycleOwner throws while the fragment has no view, so this must be called after
        // its view exists.
        observe(fragment.viewLifecycleOwner) { observer(it) }
    }
}

/** App-wide state: the charging state, fed by the battery receiver. */
class AppViewModel : ViewModel() {
    val isChargingLiveData = FragmentLiveData<Boolean>()

    fun batteryLiveData() = isChargingLiveData
}

/** App-wide events: the launcher page the user selected (its index). */
class EventViewModel : ViewModel() {
    val selectedPage = FragmentLiveData<Int>()
}

val appViewModel = AppViewModel()

val eventViewModel = EventViewModel()
