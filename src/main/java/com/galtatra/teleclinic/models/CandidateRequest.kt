/*
 * Bundles an ICE candidate with the did and pid ids; type and from default to "candidate" and
 * "doctor".
 */
package com.galtatra.teleclinic.models

data class CandidateRequest(
    val did: String,
    val pid: String,
    val sdpMLineIndex: String,
    val sdpMid: String,
    val candidate: Candidate,
    val type: String = "candidate",
    val from: String = "doctor"
)
