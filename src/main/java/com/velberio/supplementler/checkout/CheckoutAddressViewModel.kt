/*
 * Keeps one mutable boolean flag, default false, as ViewModel state.
 */
package com.velberio.supplementler.checkout

import androidx.lifecycle.ViewModel

class CheckoutAddressViewModel : ViewModel() {
    var isAddAddressFragmentOpened =false
}
