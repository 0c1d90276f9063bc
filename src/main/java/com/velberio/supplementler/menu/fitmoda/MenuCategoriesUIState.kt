/*
 * Holds the category menu screen state, and every field stays null until the view model copies in
 * a value.
 */
package com.velberio.supplementler.menu.fitmoda

import com.velberio.supplementler.base.SupError
import java.util.ArrayList

data class MenuCategoriesUIState(
    var loading: Boolean? = null,
    var error: SupError? = null,
    var categoryList: ArrayList<MenuModel>? = null
)
