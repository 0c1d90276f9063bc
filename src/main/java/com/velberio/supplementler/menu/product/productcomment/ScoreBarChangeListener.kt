/*
 * Reports a rating bar's new star value with its row's rating key.
 */
package com.velberio.supplementler.menu.product.productcomment

interface ScoreBarChangeListener {

    fun onChange(rating : Float, rateType : String?)

}
