/*
 * Extension helpers for dates, numbers, text spans, keyboard, phone checks and asset reading. Each
 * function stands alone and keeps no shared state. Date helpers build a new SimpleDateFormat on
 * every call. The TextView helpers replace the view's text with a spanned copy.
 */
package com.velberio.supplementler.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Parses with the default locale and, unless overridden, treats the text as UTC; a string that
 * does not fit the pattern makes parse throw ParseException.
 */
fun String.toDate(
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this)
}

fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    formatter.timeZone = timeZone
    return formatter.format(this)
}

fun Double.format(pattern: String = "#.##"): String {
    val formatter = DecimalFormat(pattern)
    // CEILING rounds toward positive infinity, so 1.231 gives "1.24" while -1.239 gives "-1.23";
    // the decimal separator follows the default locale.
    formatter.roundingMode = RoundingMode.CEILING
    return formatter.format(this)
}

fun Double.prettyDistance(): String = String.format("%.1f m", this)

/**
 * Both dates are rendered in the default time zone, so the answer can change with the device zone.
 */
fun Date.isSameDay(other: Date) =
    this.formatTo("yyyyMMdd") == other.formatTo("yyyyMMdd")

/**
 * A compare-and-set retry loop: if another writer changes value between the read and the set,
 * function runs again on the newer value, so it may run several times and should have no side
 * effects.
 */
inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}

fun String.setPriceWithoutString(): Float {
    // Removes every minus sign and " TL" and turns commas into dots, so "-12,50 TL" becomes 12.5;
    // text that is still not numeric throws NumberFormatException.
    return this.replace("-", "").replace(" TL", "").replace(",", ".").toFloat()
}

fun TextView.setClickableTextView(
    ss: SpannableString,
    text: String,
    click: String,
    span: ClickableSpan,
    textColor: String = "#0000FF"
) {
    // Span bounds come from text, so click must occur in text and text must match the content of
    // ss.
    val i = text.indexOf(click)
    ss.setSpan(span, i, i + click.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setText(ss)
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setLinkTextColor(Color.parseColor(textColor))
}

fun Editable.getCreditCardNumber(): String {
    return this.toString().replace(" ", "").trim()
}

/**
 * Returns an exact Float in pixels for this context's display.
 */
fun Context.toPx(dp: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun String.checkPhoneValid(): Boolean {
    // Accepts an optional +90 or 0 prefix, then 5 and nine more digits, with optional single
    // spaces after the third and sixth digits.
    return Regex("^(?:(\\+90)|0)?5\\d{2}\\s?\\d{3}\\s?\\d{4}$").matches(this)
}

/**
 * Returns null instead of throwing when the text is not dd.MM.yyyy.
 */
fun String.toCalendar() = try {
    val calendar = Calendar.getInstance()
    val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
    val parseDate: Date = simpleDateFormat.parse(this) as Date
    calendar.time = parseDate
    calendar
} catch (e: ParseException) {
    null
}

/**
 * The trailing Z is a literal, so the time is read in the default zone; on any failure the input
 * comes back unchanged.
 */
fun String.toDateBasic(): String {
    try {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SS'Z'",
            Locale.getDefault()
        ).parse(this)?.let {
            SimpleDateFormat("dd.MM.yyyy").format(
                it
            )
        }
            ?: throw ParseException("", 0)

    } catch (e: Exception) {
        return this
    }

}


/**
 * color is a color resource id resolved through the view's context; start and end index into the
 * current text.
 */
fun TextView.setSpanWithActiveDeActiveColors(color: Int, start: Int, end: Int) {
    val spannable: Spannable = SpannableStringBuilder(this.text)
    spannable.setSpan(
        ForegroundColorSpan(this.context.getColor(color)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

fun Context.loadAssetTextAsString(name: String): String? {
    var inputStream: InputStream? = null
    var bufferedReader: BufferedReader? = null
    try {
        val buf = StringBuilder()
        inputStream = assets?.open(name)
        // Lines are joined with '\n' and no trailing newline; closing the reader also closes the
        // asset stream, and an IOException gives null.
        bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var str: String? = bufferedReader.readLine()
        var isFirst = true
        while (str != null) {
            if (isFirst) isFirst = false else buf.append('\n')
            buf.append(str)
            str = bufferedReader.readLine()
        }
        return buf.toString()
    } catch (e: IOException) {
        return null
    } finally {
        if (bufferedReader != null) try {
            bufferedReader.close()
        } catch (ignored: IOException) {
        }
    }
}
