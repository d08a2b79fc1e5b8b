/*
 * Lifecycle of the signalling link as seen by its observers.
 */
package com.galtatra.teleclinic.signal

sealed class ConnectionState {
    object Open : ConnectionState()
    object Connected : ConnectionState()
    object Closed : ConnectionState()
}
