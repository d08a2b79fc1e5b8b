package com.galtatra.teleclinic.utils

import com.google.gson.Gson

// A field rather than a property, so its JVM getter does not clash with getGson().
@JvmField
val gson: Gson = Gson()

fun getGson(): Gson = gson
