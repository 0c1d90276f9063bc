/*
 * Callback for a tap on an order's shipment status.
 */
package com.velberio.supplementler.user.order.detail.adapter

interface OrderDetailInfoCallback {
    fun clickTrackingUrl(trackingUrl: String?)
}
