package com.garrilix.common.bean.qcjb

/** Where a bottom ad is asked for: whether it sits in a dialog, the slot's name and its ad id. */
class BottomADParam(val isDialog: Boolean, val position: String, val adId: String)
