package com.galtatra.teleclinic.utils

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

/**
 * A PeerConnection.Observer that ignores every callback, so subclasses override only what they
 * need.
 */
open class PeerConnectionAdapter : PeerConnection.Observer {

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {}

    override fun onIceCandidate(iceCandidate: IceCandidate) {}

    override fun onAddStream(mediaStream: MediaStream) {}

    override fun onDataChannel(dataChannel: DataChannel) {}
}
