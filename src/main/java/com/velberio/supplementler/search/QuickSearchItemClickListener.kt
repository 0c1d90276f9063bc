/*
 * Callback through which quick-search rows report the id of the tapped product.
 */
package com.velberio.supplementler.search

interface QuickSearchItemClickListener {
    fun onClick(productID: Int)
}
