@file:JvmName("SubscriptionInfoBottomSheetDialogKt")

package com.velberio.supplementler.menu.product.subscription

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.velberio.supplementler.helpers.MyTypeFaceSpan

// Shows the three parts joined, with only the middle part in the given font.
fun TextView.setMiddleTextFont(firstStr: String, secondStr: String, thirdStr: String, middleStrTypeFace: MyTypeFaceSpan) {
    val totalText: String = firstStr + secondStr + thirdStr

    val ss = SpannableStringBuilder(totalText)
    // The bold range is [first.length, first.length + second.length). For "ab", "cd", "e", indices
    // 2 to 3 are bold. An empty middle part gives an empty range, so nothing is bold.
    ss.setSpan(middleStrTypeFace, firstStr.length, (firstStr + secondStr).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = ss
}
