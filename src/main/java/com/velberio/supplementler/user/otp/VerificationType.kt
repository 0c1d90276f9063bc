/*
 * Lists the three flows that an entered code can be checked against.
 */
package com.velberio.supplementler.user.otp

enum class VerificationType {
    EMAIL_ACCOUNT,
    SIGNUP,
    LOGIN
}
