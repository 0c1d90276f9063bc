/*
 * Two named values, FIRST and SECOND, with no behavior of their own.
 */
package com.velberio.supplementler.menu.product.subscription

enum class Screen {
    FIRST, SECOND
}
