/*
 * Checks email and phone input, and tests files or multipart parts against one allowed-extension
 * list.
 */
@file:JvmName("ValidationsKt")

package com.galtatra.doctor.util

import android.util.Patterns
import java.io.File
import okhttp3.MultipartBody

val CharSequence?.isValidEmail
    get() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

val CharSequence?.isValidPhone
    get() = !isNullOrEmpty() && this.length == 10

private val fileExtensions = arrayOf(
    "jpg",
    "jpeg",
    "png",
    "bmp",
    "webp",
    "pdf",
    "doc",
    "docx",
    "xml", "xls", "xlsx",
    "zip", "rar",
)

val File.isValidExtension: Boolean
    get() = fileExtensions.contains(extension)

val MultipartBody.Part.extension: String?
    get() = body.contentType()?.subtype

val MultipartBody.Part.isValidExtension: Boolean
    get() = fileExtensions.contains(extension)
