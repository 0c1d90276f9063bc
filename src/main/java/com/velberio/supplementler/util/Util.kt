package com.velberio.supplementler.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.lifecycle.LifecycleOwner

import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.AgtDailySlotType
import com.velberio.supplementler.helpers.MyTypeFaceSpan
import com.velberio.supplementler.network.coreapi.AgtCustomDailySlot
import com.velberio.supplementler.network.coreapi.AgtDailySlot
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

import java.text.DecimalFormat

object UtilKt {

    @JvmStatic
    fun String?.maskPhoneNumber(): String? {
        val target = this?: return null
        return if(target.length >= 5) target.replaceRange(0, 5, "*****").toString()
        else null
    }

    @JvmStatic
    fun String?.unmaskPhoneNumber(phoneNumber: String): String? {
        return this?.replace(" ", "")?.ifEmpty { phoneNumber }
    }

    @JvmStatic
    fun getViewHeight(view: View): Int {
        // Gets the location of the view on the screen
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)

        // Return the vertical position of the view on the screen
        return viewLocation[1]
    }

    @JvmStatic
    fun List<AgtDailySlot>.createCustomAgtDailySlot(price: Double?): List<AgtCustomDailySlot>{
        val result = mutableListOf<AgtCustomDailySlot>()
        this.forEach {
            result.add(
                AgtCustomDailySlot(
                    it.friendlyDayName,
                    it.friendlyDate,
                    it.available,
                    it.active,
                    AgtDailySlotType.AgtDailySlot
                )
            )
            it.agtSlotModels.forEach { slot ->
                result.add(
                    AgtCustomDailySlot(
                        it.friendlyDayName,
                        it.friendlyDate,
                        it.available,
                        it.active,
                        slot.id,
                        slot.deliveryId,
                        slot.displayName,
                        slot.deliveryDate,
                        slot.active,
                        slot.available,
                        slot.message,
                        slot.shippingMethodOption,
                        AgtDailySlotType.AgtSlotModel,
                        price?: 0.0
                    )
                )
            }
        }
        return result
    }

    @JvmStatic
    fun getBitmap(view: View?): Bitmap? {
        if(view == null) return null
        // Create a bitmap from the view
        var bitmap: Bitmap? = null
        if(view.width > 0 && view.height > 0) {
            bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            // Draw the view content on the bitmap
            val canvas = Canvas(bitmap!!)
            view.draw(canvas)
        }
        return bitmap
    }

    @JvmStatic
    fun translateToView(startView: View, endView: View, width: Int, deviceHeight: Int) {
        val translateAnimation = TranslateAnimation(
            (IntArray(2).also { startView.getLocationOnScreen(it) }[0] + 100).toFloat(), //Marginleri dahil etmeyi unutma
            (IntArray(2).also { endView.getLocationOnScreen(it) }[0] + (width / 4)).toFloat(), //Marginleri dahil etmeyi unutma
            0f,
            -deviceHeight.toFloat()
        )
        translateAnimation.duration = 1000L

        val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 900L

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 900L

        val set = AnimationSet(true)
        set.addAnimation(scaleAnimation)
        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.fillAfter = true
        startView.startAnimation(set)
    }

    @JvmStatic
    fun getCountWithOperator(number: Int): String{
        // Convert the number to a string with "+" operator
        if(number < 999)
            return "1B+"
        else{
            val roundedNumber = ((number + 99) / 100) * 100
            val formattedNumber = DecimalFormat("#,###,0").format(roundedNumber / 100)
            return "${formattedNumber}B+"
        }
    }

    fun dpToPx(dp: Double): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    fun String.isValidCreditCard(): Boolean {
        if (!matches(Regex("[0-9\\-\\s]+"))) return false
        var nCheck = 0
        var bEven = false
        val value = replace("\\D".toRegex(), "")
        for (n in value.length - 1 downTo 0) {
            var cDigit = value[n].toString()
            var nDigit = cDigit.toInt()
            if (bEven) if (2 * nDigit >= 10) nDigit = 2 * nDigit - 9 else nDigit *= 2
            nCheck += nDigit
            bEven = !bEven
        }
        return if (nCheck % 10 == 0) this.replace(" ", "").length == 16 else false
    }
    fun checkPassword(password: String): Boolean {
        var hasLetterFlag = false
        var hasDigitFlag = false
        for (i in password.indices) {
            val c = password[i]
            if (Character.isLetter(c)) {
                hasLetterFlag = true
            }
            if (Character.isDigit(c)) {
                hasDigitFlag = true
            }
        }
        return hasDigitFlag && hasLetterFlag
    }

    fun getBalloon(context: Context, lifecycleOwner: LifecycleOwner, boldTypeFaceSpan: MyTypeFaceSpan, mediumTypeFaceSpan: MyTypeFaceSpan): Balloon {
        val text = "Abonelik İndirimi\nÖzelliğini Keşfet"
        val spannableString = SpannableStringBuilder(text)

        val boldSpan = ForegroundColorSpan(context.resources.getColor(R.color.bright_app_color))
        spannableString.setSpan(boldTypeFaceSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(boldSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val mediumSpan = ForegroundColorSpan(context.resources.getColor(R.color.blue_003770))
        spannableString.setSpan(mediumTypeFaceSpan, 18, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(mediumSpan, 18, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return Balloon.Builder(context)
            .setText(spannableString) // Set the text displayed in the balloon
            .setArrowSize(8) // Set the size of the arrow in the balloon
            .setWidth(BalloonSizeSpec.WRAP) // Set the width of the balloon to wrap the content
            .setHeight(BalloonSizeSpec.WRAP) // Set the height of the balloon to wrap the content
            .setArrowPosition(0.5f) // Set the position of the arrow in the balloon
            .setPadding(12) // Set the padding between the content and the edges of the balloon
            .setMarginVertical(8) // Set the top and bottom margins of the balloon
            .setMarginHorizontal(12) // Set the left and right margins of the balloon
            .setTextSize(15f) // Set the text size in the balloon
            .setCornerRadius(8f) // Set the corner radius of the balloon
            .setBackgroundColorResource(R.color.white) // Set the background color of the balloon
            .setBalloonAnimation(BalloonAnimation.ELASTIC) // Set the animation style for the balloon appearance and disappearance
            .setIsVisibleOverlay(true) // Set the visibility of the overlay
            .setOverlayColorResource(R.color.overlay) // Set the color of the overlay
            .setOverlayShape(BalloonOverlayRoundRect(R.dimen.editBalloonOverlayRadius, R.dimen.editBalloonOverlayRadius)) // Customize the shape of the overlay
            .setShouldPassTouchEventToAnchor(true) // Set whether touch events should pass through to the anchor view of the balloon
            .setLifecycleOwner(lifecycleOwner) // Set the lifecycle owner for the balloon
            .setDismissWhenClicked(true)
            .build()
    }

    fun getBalloonForNotDiscountSubs(context: Context, lifecycleOwner: LifecycleOwner, boldTypeFaceSpan: MyTypeFaceSpan, mediumTypeFaceSpan: MyTypeFaceSpan): Balloon {
        val text = "Abonelik İndirimi\nÖzelliğini Keşfet"
        val spannableString = SpannableStringBuilder(text)

        val boldSpan = ForegroundColorSpan(context.resources.getColor(R.color.bright_app_color))
        spannableString.setSpan(boldTypeFaceSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(boldSpan, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val mediumSpan = ForegroundColorSpan(context.resources.getColor(R.color.blue_003770))
        spannableString.setSpan(mediumTypeFaceSpan, 18, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(mediumSpan, 18, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return Balloon.Builder(context)
            .setText(spannableString) // Set the text displayed in the balloon
            .setArrowSize(8) // Set the size of the arrow in the balloon
            .setWidth(BalloonSizeSpec.WRAP) // Set the width of the balloon to wrap the content
            .setHeight(BalloonSizeSpec.WRAP) // Set the height of the balloon to wrap the content
            .setArrowPosition(0.5f) // Set the position of the arrow in the balloon
            .setPadding(10) // Set the padding between the content and the edges of the balloon
            .setMarginVertical(8) // Set the top and bottom margins of the balloon
            .setMarginHorizontal(10) // Set the left and right margins of the balloon
            .setTextSize(15f) // Set the text size in the balloon
            .setCornerRadius(8f) // Set the corner radius of the balloon
            .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            .setArrowOrientation(ArrowOrientation.START)
            .setBackgroundColorResource(R.color.white) // Set the background color of the balloon
            .setBalloonAnimation(BalloonAnimation.ELASTIC) // Set the animation style for the balloon appearance and disappearance
            .setIsVisibleOverlay(true) // Set the visibility of the overlay
            .setOverlayColorResource(R.color.overlay) // Set the color of the overlay
            .setOverlayShape(BalloonOverlayRoundRect(R.dimen.editBalloonOverlayRadius, R.dimen.editBalloonOverlayRadius)) // Customize the shape of the overlay
            .setLifecycleOwner(lifecycleOwner) // Set the lifecycle owner for the balloon
            .setDismissWhenClicked(true)
            .build()
    }

    fun String.isValidCardHolder(): Boolean{
        return !isBlank() && length >= 3 && split(" ").size >= 2 && split(" ")[0].length >= 2 && split(" ")[1].length >= 2
    }

    fun isURLSafe(url: String?, safeDomain: String): Boolean {
        val host = if (url?.startsWith("https://") == true) Uri.parse(url).host else null
        return host != null && (host.equals(safeDomain, ignoreCase = true) || host.endsWith(".$safeDomain", ignoreCase = true))
    }
}
