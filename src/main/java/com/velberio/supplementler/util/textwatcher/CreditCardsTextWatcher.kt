/*
 * Formats card-number input into groups of four digits as it is typed, and calls the listener on
 * every text change, including the rewrites this watcher makes itself.
 */
package com.velberio.supplementler.util.textwatcher

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

class CreditCardsTextWatcher(var creditCardsTextListener: CreditCardsTextListener) : TextWatcher {
    private var current = ""

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        creditCardsTextListener.changed()
    }

    override fun afterTextChanged(s: Editable) {
        // Comparing with the last written text stops the rewrite below from recursing, since
        // replace fires this callback again.
        if (s.toString() != current) {
            val clean = s.toString().replace(nonDigits, "")

            // Up to 16 digits are grouped in blocks of four; longer input keeps the previous text
            if (clean.length <= 16) {
                // For example, "123456" becomes "1234 56".
                val grouped = clean.chunked(4).joinToString(" ")

                current = grouped
                s.filters = arrayOf<InputFilter>()
            }
            val length = s.length
            s.replace(0, length, current, 0, current.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    companion object {
        private val nonDigits = "[^\\d]".toRegex()
    }
}
