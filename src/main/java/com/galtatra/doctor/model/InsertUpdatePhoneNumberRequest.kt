/*
 * Wraps a single phone number string, which toString prints in quotes.
 */
package com.galtatra.doctor.model

class InsertUpdatePhoneNumberRequest(
    val PhoneNumber: String
) {
    override fun toString(): String {
        return "InsertUpdatePhoneNumberRequest(PhoneNumber='$PhoneNumber')"
    }
}
