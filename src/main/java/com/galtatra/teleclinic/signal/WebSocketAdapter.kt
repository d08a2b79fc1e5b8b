/*
 * Base socket listener that hands every callback on to the library's no-op adapter and logs it
 * under the "VideoCallActivity" tag. Callbacks that report an error are logged at error level, and
 * all others at debug level. Subclasses that override a callback and call super keep this logging.
 * Text payloads are logged in full, whether they arrive as strings or bytes.
 */
package com.galtatra.teleclinic.signal

import android.util.Log
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame

abstract class WebSocketAdapter : com.neovisionaries.ws.client.WebSocketAdapter() {
    @Override
    override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
        super.onConnected(websocket, headers)
        log("connected")
    }

    @Override
    override fun onDisconnected(
        websocket: WebSocket?,
        serverCloseFrame: WebSocketFrame?,
        clientCloseFrame: WebSocketFrame?,
        closedByServer: Boolean
    ) {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
        log("disconnected")
    }

    @Override
    override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
        super.onError(websocket, cause)
        log("error ${cause?.message}", true)
    }

    @Override
    override fun onTextMessage(websocket: WebSocket?, data: ByteArray?) {
        super.onTextMessage(websocket, data)
        // Byte payloads are decoded as UTF-8 so that the log shows readable text.
        data?.toString(Charsets.UTF_8)?.let {
            log(it)
        }
    }

    @Override
    override fun onTextMessage(websocket: WebSocket?, text: String?) {
        super.onTextMessage(websocket, text)
        text?.let { log(it) }
    }

    @Override
    override fun onMessageError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        frames: MutableList<WebSocketFrame>?
    ) {
        super.onMessageError(websocket, cause, frames)
        log("onMessageError ${cause?.message}", true)
    }

    @Override
    override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
        super.onConnectError(websocket, exception)
        log("onConnectError ${exception?.message}", true)
    }

    @Override
    override fun onSendError(websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?) {
        super.onSendError(websocket, cause, frame)
        log("onSendError ${cause?.message}", true)
    }

    @Override
    override fun onTextMessageError(
        websocket: WebSocket?,
        cause: WebSocketException?,
        data: ByteArray?
    ) {
        super.onTextMessageError(websocket, cause, data)
        log("onTextMessageError ${cause?.message}", true)
    }

    @Override
    override fun onCloseFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        super.onCloseFrame(websocket, frame)
        // The payload text of a close frame holds the peer's closing reason, if there is one.
        log("onCloseFrame ${frame?.payloadText}")
    }

    /**
     * Setting error to true chooses Log.e; otherwise Log.d is used, always with the same tag.
     */
    private fun log(message: String, error: Boolean = false) {
        if (error) Log.e("VideoCallActivity", message) else Log.d("VideoCallActivity", message)
    }
}
