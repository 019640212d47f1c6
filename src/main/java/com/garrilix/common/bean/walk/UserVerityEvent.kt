package com.garrilix.common.bean.walk

/** The end of a user verification (e.g. the SMS screen). */
class UserVerityEvent(val isSuccess: Boolean)
