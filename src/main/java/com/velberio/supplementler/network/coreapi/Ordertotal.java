package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

/**
 * The totals block of the old coreapi PaymentMethod. Nothing reads its fields.
 */
public class Ordertotal implements Serializable {
}
