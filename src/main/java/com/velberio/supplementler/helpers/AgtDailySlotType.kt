package com.velberio.supplementler.helpers

/**
 * Row kinds of the fast-delivery (AGT) slot list: a day header or one delivery slot of that day.
 * The ordinals are the list's view types.
 */
enum class AgtDailySlotType {
    AgtDailySlot,
    AgtSlotModel
}
