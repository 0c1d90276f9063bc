package com.velberio.supplementler.user.address

import android.text.Editable
import android.widget.EditText

import com.velberio.supplementler.helpers.EditTextWatcher

/**
 * Re-runs the address form's validation display after every text change in the watched EditText,
 * by calling back into the fragment.
 */
class AddressValidationTextWatcher(text: EditText, private val fragment: AddAddressFragmentKt) : EditTextWatcher(text) {

  override fun afterTextChanged(editable: Editable) {
    fragment.updateUIWithValidation()
  }
}
