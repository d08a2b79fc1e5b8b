package com.galtatra.teleclinic.models

import org.webrtc.IceCandidate

data class Candidate(
    val sdpMid: String,
    val sdpMLineIndex: Int,
    val candidate: String
) {
    /**
     * This rebuilds the WebRTC candidate from the same three fields that fromIceCandidate copies.
     */
    fun toIceCandidate(): IceCandidate {
        return IceCandidate(sdpMid, sdpMLineIndex, candidate)
    }
    companion object {
        /**
         * Create a Candidate instance from an IceCandidate object.
         *
         * @param iceCandidate The IceCandidate object to convert.
         * @return The Candidate instance.
         */
        fun fromIceCandidate(iceCandidate: IceCandidate): Candidate {
            // IceCandidate keeps the candidate line in its sdp field.
            return Candidate(
                iceCandidate.sdpMid,
                iceCandidate.sdpMLineIndex,
                iceCandidate.sdp
            )
        }
    }

}
