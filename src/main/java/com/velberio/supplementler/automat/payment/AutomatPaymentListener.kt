/*
 * Callback through which payment screens request a step change, with an optional payload.
 */
package com.velberio.supplementler.automat.payment

interface AutomatPaymentListener {
    fun onStep(step: Int, data: Any? = null)
}
