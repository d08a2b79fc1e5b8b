/*
 * Names the phases of a call that CallStateHolder tracks, starting at IDLE.
 */
package com.galtatra.teleclinic.utils

enum class CallState {
    IDLE, DIALING, ON_CALL, CALL_DONE, CALL_RETRY
}
