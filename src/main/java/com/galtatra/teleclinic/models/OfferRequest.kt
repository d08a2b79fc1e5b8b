/*
 * Carries an offer payload whose type and from fields default to "offer" and "doctor".
 */
package com.galtatra.teleclinic.models

data class OfferRequest (
    val did: String,
    val docName: String,
    val pid: String,
    val description: Description,
    val type: String = "offer",
    val from: String = "doctor"
)
