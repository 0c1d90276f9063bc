package com.velberio.supplementler.helpers

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the font named by a string resource: the name of a res/font resource, or else a path in
 * the assets. Null when neither loads, so callers keep their default typeface.
 */
fun fontFromStringResId(context: Context, @StringRes resId: Int): Typeface? {
    val name = context.getString(resId)
    val fontId = context.resources.getIdentifier(name, "font", context.packageName)
    return try {
        if (fontId != 0) ResourcesCompat.getFont(context, fontId) else Typeface.createFromAsset(context.assets, name)
    } catch (e: RuntimeException) {
        null
    }
}

fun typeFaceSpan(context: Context, @StringRes resId: Int): MyTypeFaceSpan =
    MyTypeFaceSpan(fontFromStringResId(context, resId))

@JvmName("contextTypeFaceSpan")
fun Context.typeFaceSpan(@StringRes resId: Int): MyTypeFaceSpan = typeFaceSpan(this, resId)
