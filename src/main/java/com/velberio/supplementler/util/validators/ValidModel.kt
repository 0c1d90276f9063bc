/*
 * Validation result as a pass or fail flag with an optional message.
 */
package com.velberio.supplementler.util.validators

data class ValidModel(val status: Boolean, val message: String? = null)
