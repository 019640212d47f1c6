// Stand-in for JetpackMvvm's BaseViewModel (the library is not served): a plain ViewModel.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Has no loadingChange, unlike JetpackMvvm's BaseViewModel.
 */
open class BaseViewModel : ViewModel()
