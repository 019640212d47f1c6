package com.garrilix.common.event

/** A reward video watched to its end, for the [EventPositions] position it was shown at. */
class RewardVideoEvent(val position: Int)
