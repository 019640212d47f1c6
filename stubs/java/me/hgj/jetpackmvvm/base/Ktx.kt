// Stand-in for JetpackMvvm's global application context (the library is not served): the app's
// Application sets it when it starts.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
