/*
 * Contract for opening, closing, sending and receiving on a signalling channel.
 */
package com.galtatra.teleclinic.signal

interface Signalling {
    fun connect(params: String)
    fun disconnect()
    fun sendSignal(text: String)
    fun onSignal(raw: String)
}
