// Stand-in for WebRTC's DataChannel. A channel opens when its PeerConnection connects, or when it
// is announced through onDataChannel. send() refuses while the channel is not open; otherwise it
// hands the message to the channel at the other end, synchronously on the sending thread, when that
// end belongs to a PeerConnection of this process and is open.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {

    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public boolean negotiated;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {

        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING,
        OPEN,
        CLOSED
    }

    final String label;
    // The channel at the other end, set when the two connections pair their channels.
    DataChannel remote;
    private Observer observer;
    private State state = State.CONNECTING;

    DataChannel(String label) {
        this.label = label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    public boolean send(Buffer buffer) {
        if (state != State.OPEN) {
            return false;
        }
        DataChannel remote = this.remote;
        if (remote != null && remote.state == State.OPEN && remote.observer != null) {
            // The receiver gets its own copy, so reading it leaves the sender's buffer untouched.
            ByteBuffer copy = ByteBuffer.allocate(buffer.data.remaining());
            copy.put(buffer.data.duplicate());
            copy.flip();
            remote.observer.onMessage(new Buffer(copy, buffer.binary));
        }
        return true;
    }

    void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (observer != null) {
            observer.onStateChange();
        }
    }
}
