package com.garrilix.walk.dialogk

import android.app.Application

/**
 * Whether ads are turned off app-wide: the remote setting "cdxhb.ad_disabled" (a system property,
 * read like AppConfig's settings). Stands in until AppConstants offers the app's ad switch.
 */
fun Application.isAdDisabled(): Boolean = System.getProperty("cdxhb.ad_disabled") == "true"
