/*
 * Builds an "update_curr_pid" message from "doctor" whose action defaults to "add".
 */
package com.galtatra.teleclinic.models

data class UpdateCurrentPidReq (
    val pid: String,
    val prevPid: String = "",
    val action: String = "add",
    val type: String = "update_curr_pid",
    val from: String = "doctor"
)
