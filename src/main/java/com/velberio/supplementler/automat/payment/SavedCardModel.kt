/*
 * Holds the display data of one saved card for the card list. isTheSame treats two models as the
 * same card when their ids match, and isContentsTheSame also compares title, subtitle and image
 * path, so a list diff can tell a moved row from a changed one.
 */
package com.velberio.supplementler.automat.payment

import com.velberio.supplementler.helpers.Diffable

data class SavedCardModel(
        val id: Int,
        val title: String?,
        val subtitle: String?,
        val imagePath: String?
) : Diffable {
    override fun isTheSame(other: Diffable): Boolean {
        return other is SavedCardModel && id == other.id
    }

    override fun isContentsTheSame(other: Diffable): Boolean {
        return other is SavedCardModel
                && id == other.id
                && title == other.title
                && subtitle == other.subtitle
                && imagePath == other.imagePath
    }
}
