/*
 * Three-way validation result for a form field: valid, invalid or empty.
 */
package com.velberio.supplementler.user.savedCards

enum class InputState {
    VALID,
    INVALID,
    EMPTY
}
