/*
 * Holds shared constants: network timeouts, store links, an upload size limit, remote path
 * prefixes, support contact details and accepted date-time patterns.
 */
package com.galtatra.doctor.util

/**
 * No unit is attached to these values; it depends on where they are applied.
 */
const val CONNECTION_TIMEOUT: Long = 60
const val READ_TIMEOUT: Long = 60
const val WRITE_TIMEOUT: Long = 90
const val PLAY_STORE_LINK: String =
    "https://play.google.com/store/apps/details?id=com.galtatra.doctor"
const val PLAY_STORE_MARKET_LINK: String = "market://details?id=com.galtatra.doctor"
const val CONNECTION_ERROR: String =
    "Failed to connect. Make sure you have an active internet connection."

/**
 * 100 * 1024 = 102400, which is 100 KiB if read as bytes.
 */
const val FILE_SIZE_LIMIT: Int = 100 * (1024)
/**
 * Each path prefix ends in a slash so a file name can be appended directly.
 */
const val SYMPTOM_IMAGE_PATH: String = "https://files.example/UploadedFiles/SymptomImages/"
const val BASE_URL_API: String = "https://api.example/Api/"
const val PRESCRIPTION_PATH: String =
    "https://files.example/uploads/UploadPrescription/"
const val VACCINE_BASE_IMAGE_PATH: String =
    "https://files.example/UploadedFiles/Vaccination_Profile/"
/**
 * Returns a new array on each call. The patterns differ only in fractional seconds: none, six
 * digits, five digits, or an optional three-digit section in brackets.
 */
fun dateTimePatterns(): Array<String> =
    arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
        "yyyy-MM-dd'T'HH:mm:ss.SSSSS",
        "yyyy-MM-dd'T'HH:mm:ss[.SSS]",
    )
const val GALTATRA_PHONE: String = "+00 0000000000"
const val GALTATRA_EMAIL: String = "help@support.example"
