// Stand-in for WebRTC's PeerConnection, with no network and no media. Every method runs
// synchronously and calls its SdpObserver and Observer callbacks on the calling thread before it
// returns, so use a connection from one thread.
// - createOffer/createAnswer give an SDP whose "o=" line carries this connection's session id.
// - setLocalDescription stores it, reports success, then gathers its candidates: one "typ host" and,
//   when the configuration has a TURN server, one "typ relay".
// - setRemoteDescription stores it, links this connection to the open connection of this process
//   whose session id the SDP carries, reports onAddStream (one video and one audio track) the
//   first time, then reports success.
// - Once both descriptions are set and a remote candidate was added (in any order), the connection
//   reports CHECKING then CONNECTED and opens its data channels; a channel with no counterpart yet
//   gets one on the linked connection, announced there through onDataChannel. When the remote SDP
//   names no connection that is still open (the far end went away), it reports CHECKING then FAILED.
// - close() and dispose() close the data channels at both ends and report CLOSED.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PeerConnection {

    public enum IceConnectionState {
        CHECKING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        CLOSED
    }

    public interface Observer {

        void onIceConnectionChange(IceConnectionState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            return new Builder(urls);
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final AtomicLong NEXT_SESSION_ID = new AtomicLong(1);
    // Open connections by session id, for linking the two ends of a call.
    private static final Map<String, PeerConnection> OPEN_CONNECTIONS = new ConcurrentHashMap<>();

    private final String sessionId = String.valueOf(NEXT_SESSION_ID.getAndIncrement());
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnection peer;
    private boolean candidateGathered;
    private boolean remoteStreamAdded;
    private boolean remoteCandidateAdded;
    private boolean connected;
    private boolean closed;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
        OPEN_CONNECTIONS.put(sessionId, this);
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        localDescription = sdp;
        observer.onSetSuccess();
        if (!candidateGathered) {
            candidateGathered = true;
            this.observer.onIceCandidate(localCandidate("host"));
            if (usesTurnServer()) {
                this.observer.onIceCandidate(localCandidate("relay"));
            }
        }
        connectIfReady();
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        remoteDescription = sdp;
        String remoteSessionId = sessionIdOf(sdp.description);
        if (remoteSessionId != null) {
            peer = OPEN_CONNECTIONS.get(remoteSessionId);
        }
        if (!remoteStreamAdded) {
            remoteStreamAdded = true;
            MediaStream stream = new MediaStream();
            stream.addTrack(new VideoTrack());
            stream.addTrack(new AudioTrack());
            this.observer.onAddStream(stream);
        }
        observer.onSetSuccess();
        connectIfReady();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        remoteCandidateAdded = true;
        connectIfReady();
        return true;
    }

    public boolean addStream(MediaStream stream) {
        return true;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        dataChannels.add(channel);
        if (connected && !closed) {
            open(channel);
        }
        return channel;
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        OPEN_CONNECTIONS.remove(sessionId);
        for (DataChannel channel : new ArrayList<>(dataChannels)) {
            channel.setState(DataChannel.State.CLOSED);
            if (channel.remote != null) {
                channel.remote.setState(DataChannel.State.CLOSED);
            }
        }
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    public void dispose() {
        close();
    }

    private void connectIfReady() {
        if (connected || closed || localDescription == null || remoteDescription == null
                || !remoteCandidateAdded) {
            return;
        }
        connected = true;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        if (peer == null || peer.closed) {
            observer.onIceConnectionChange(IceConnectionState.FAILED);
            return;
        }
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        for (DataChannel channel : new ArrayList<>(dataChannels)) {
            open(channel);
        }
    }

    private void open(DataChannel channel) {
        PeerConnection peer = this.peer;
        if (channel.remote == null && peer != null && !peer.closed) {
            DataChannel counterpart = new DataChannel(channel.label);
            counterpart.remote = channel;
            channel.remote = counterpart;
            counterpart.setState(DataChannel.State.OPEN);
            peer.dataChannels.add(counterpart);
            peer.observer.onDataChannel(counterpart);
        }
        channel.setState(DataChannel.State.OPEN);
    }

    private String sdp() {
        return "v=0\r\n"
                + "o=- " + sessionId + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n";
    }

    private IceCandidate localCandidate(String type) {
        return new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ " + type);
    }

    private boolean usesTurnServer() {
        for (IceServer server : configuration.iceServers) {
            for (String url : server.urls) {
                if (url.startsWith("turn:") || url.startsWith("turns:")) {
                    return true;
                }
            }
        }
        return false;
    }

    // The session id is the second field of the "o=" line.
    private static String sessionIdOf(String sdp) {
        if (sdp == null) {
            return null;
        }
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("o=")) {
                String[] fields = line.substring(2).split(" ");
                return fields.length > 1 ? fields[1] : null;
            }
        }
        return null;
    }
}
