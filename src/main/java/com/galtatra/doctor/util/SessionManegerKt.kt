/*
 * Keeps code that uses the SessionManeger name compiling while pointing it to SessionManager.
 */
@file:JvmName("SessionManegerKt")

package com.galtatra.doctor.util

@Deprecated("SessionManeger is deprecated", ReplaceWith("SessionManager"))
typealias SessionManeger = SessionManager
