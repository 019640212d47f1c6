/*
 * Empty view model that adds no state or behavior to BaseViewModel.
 */
package com.garrilix.cdxhb.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainWaterViewModel : BaseViewModel() {

}
