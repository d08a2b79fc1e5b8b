// Stand-in for WebRTC's SdpObserver. The stand-in PeerConnection never fails, so only the success
// callbacks exist.
package org.webrtc;

public interface SdpObserver {

    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();
}
