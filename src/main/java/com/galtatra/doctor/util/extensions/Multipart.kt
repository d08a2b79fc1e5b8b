package com.galtatra.doctor.util.extensions

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Wraps the body as the form-data part name, sent with the given file name.
 */
fun RequestBody.asMultipartBody(name: String, fileName: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, fileName, this)
