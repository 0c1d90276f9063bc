/*
 * Holds a flash sale's discount and end date, and derives the milliseconds left until that end.
 * timeStamp reparses endDate on every read, using OffsetDateTime on API 26 and above or
 * SimpleDateFormat below, and subtracts the current clock; timeRemainingLong turns its result into
 * a non-null Long.
 */
package com.velberio.supplementler.network.coreapi

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Locale
import kotlin.math.max

data class FlashSale(
    @SerializedName("DiscountPercentage")
    val discountPercentage: Int? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    var timeRemaining: Long? = 0
) :
    Serializable {
    val timeStamp: Long?
        get() {
            var timeLong: Long = 0
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val endZtDate = OffsetDateTime.parse(endDate)
                    timeLong = endZtDate.toInstant().toEpochMilli()
                } else {
                    val sdf =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    val date = endDate?.let { sdf.parse(it) } ?: return 0L
                    timeLong = date.time
                }
                // Clamped at zero, so an end date already past gives 0.
                return max(timeLong-System.currentTimeMillis(), 0L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0L
        }

    val timeRemainingLong: Long
        get() = timeStamp ?: 0L
}
