/*
 * Lets review rows report helpful votes by review id and show alerts.
 */
package com.velberio.supplementler.menu.product.productcomment

interface ProductCommentsListener {
    fun helpfulButtonClicked(reviewID: Int, wasHelpful: Boolean)
    fun showAlert(message: String)
}
