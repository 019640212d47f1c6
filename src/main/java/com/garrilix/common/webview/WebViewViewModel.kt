package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** View model of the web page screens; they keep no state of their own in it. */
class WebViewViewModel : BaseViewModel()
