/*
 * Five tab kinds; their ordinals follow the declaration order.
 */
package com.velberio.supplementler.menu.product

enum class TabType {
    Description,
    Ingredients,
    DoesNotInclude,
    Suggestion,
    PositiveNegative
}
