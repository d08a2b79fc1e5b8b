package com.galtatra.doctor.util

/**
 * Checks the make-up of a password only; callers check its length themselves.
 */
object PasswordValidator {

    // At least one digit, one lower-case letter, one upper-case letter and one character that is
    // neither a letter nor a digit.
    private val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9]).*$".toRegex()

    fun validate(password: String): Boolean = PASSWORD_PATTERN.matches(password)
}
