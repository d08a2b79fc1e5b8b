// Stand-in for WebRTC's MediaConstraints: the app passes it empty, and nothing reads it.
package org.webrtc;

public class MediaConstraints {
}
