/*
 * Adds a state check to BaseDbFragment for callers that must not commit after the state is saved.
 */
package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * BaseDbFragment that can tell whether its state is already saved (a fragment transaction or a
 * dialog shown now would be lost).
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {

    /**
     * isAdded is tested first because parentFragmentManager throws when the fragment is not
     * attached.
     */
    fun isStateLost(): Boolean = !isAdded || parentFragmentManager.isStateSaved
}
