/*
 * Provides a pattern for runs of non-digit characters and a name extension that adds a "Dr. "
 * prefix.
 */
@file:JvmName("StringsKt")

package com.galtatra.doctor.util

import java.util.Locale

private const val drPrefix = "Dr. "

val regexNumFilter = "\\D+".toRegex()

/**
 * For example, null gives "Dr. ", "dr smith" stays as it is, and "Smith" becomes "Dr. Smith".
 */
val String?.dr: String
    get() = (this ?: "").let {
        if (it.lowercase(Locale.getDefault()).let { name ->
                name.startsWith("dr.") || name.startsWith("dr ")
            }) it else drPrefix + it
    }
