/*
 * Exposes UtilKt members as top-level functions and extensions. Each one only delegates, entering
 * UtilKt's scope with `with` where the member is itself an extension.
 */
package com.velberio.supplementler.util

import android.view.View
import com.velberio.supplementler.network.coreapi.AgtCustomDailySlot
import com.velberio.supplementler.network.coreapi.AgtDailySlot

// Top-level forms of UtilKt members, in the shape the Kotlin screens call them.

fun maskPhoneNumber(phoneNumber: String?): String? = with(UtilKt) { phoneNumber.maskPhoneNumber() }

fun unmaskPhoneNumber(typed: String?, phoneNumber: String): String? =
    with(UtilKt) { typed.unmaskPhoneNumber(phoneNumber) }

fun dpToPx(dp: Double): Int = UtilKt.dpToPx(dp)

fun View.getViewHeight(): Int = UtilKt.getViewHeight(this)

fun List<AgtDailySlot>.createCustomAgtDailySlot(price: Double?): List<AgtCustomDailySlot> =
    with(UtilKt) { this@createCustomAgtDailySlot.createCustomAgtDailySlot(price) }
