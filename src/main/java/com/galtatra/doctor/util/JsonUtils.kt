package com.galtatra.doctor.util

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

val gson = Gson()

/**
 * Returns null for a null string or any parse error. Only T's class reaches Gson, so generic type
 * arguments are lost.
 */
inline fun <reified T : Any> String?.fromJson(): T? {
    return this?.let {
        try {
            gson.fromJson(it, T::class.java)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Returns null for a null receiver or a serialization error.
 */
fun <T : Any> T?.toJson(): String? {
    return this?.let {
        try {
            gson.toJson(it)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Checks if a string str is a valid JSON string.
 * If it is valid, then true will be returned.
 */
fun isValidJson(str: String?): Boolean {
    // Accepts either a JSON object or a JSON array at top level. A null string is invalid.
    return str?.let {
        try {
            JSONObject(str)
            true
        } catch (ex: JSONException) {
            try {
                JSONArray(str)
                true
            } catch (e: JSONException) {
                false
            }
        }
    } ?: false
}
