/*
 * Mutable state for a 3D payment response: an error, a loading flag and content, each null until
 * set.
 */
package com.velberio.supplementler.checkout.payment.model

data class Pay3DResponseUIState(
    var error : String? = null,
    var loading : Boolean? = null,
    var content : String? =null
)
