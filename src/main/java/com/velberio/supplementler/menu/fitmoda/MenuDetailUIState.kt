/*
 * Holds a menu detail view's loading flag, error and product specifications, each null until set.
 */
package com.velberio.supplementler.menu.fitmoda

import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.network.coreapi.ProductSpecification
import java.util.ArrayList

data class MenuDetailUIState(
    var loading: Boolean? = null,
    var error: SupError? = null,
    var data: ArrayList<ProductSpecification>? = null
)
