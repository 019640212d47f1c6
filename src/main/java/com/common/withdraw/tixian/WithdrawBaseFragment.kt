/*
 * Fixes the view-model and binding types for BaseVmDbFragment and leaves all view setup to each
 * subclass, since the overridden initView does nothing.
 */
package com.common.withdraw.tixian

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.garrilix.mvvm.base.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Base of the pages that withdraw money: a [BaseVmDbFragment] whose initView sets nothing up, so
 * a page calls it first and adds its own.
 */
abstract class WithdrawBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    override fun initView(savedInstanceState: Bundle?) {}
}
