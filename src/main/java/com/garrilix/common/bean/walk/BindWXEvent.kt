package com.garrilix.common.bean.walk

/** A WeChat auth code, for the screen whose position asked for it. */
class BindWXEvent(val code: String?, val position: String?)
