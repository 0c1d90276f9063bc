package com.velberio.supplementler.helpers

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * Loads the image at url into this view; the placeholder shows while it loads. A null url leaves
 * only the placeholder.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}

fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

/**
 * Compares two lists of rows for RecyclerView updates, using the rows' own Diffable checks.
 */
fun calculateDiff(oldItems: List<Diffable>, newItems: List<Diffable>): DiffUtil.DiffResult =
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isTheSame(newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isContentsTheSame(newItems[newItemPosition])
    })

/**
 * The fast-delivery fee as shown to the user: 12.5 gives "12,50 TL"; no price counts as 0.
 */
fun Double?.getAgtPriceText(): String = String.format(Locale("tr", "TR"), "%.2f TL", this ?: 0.0)
