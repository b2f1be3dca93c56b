// Stand-in for the Samsung Accessory SDK (vendor library for Samsung watches): the agent on the
// watch that a phone service talks to. It keeps what the phone sent it, per channel.
package com.samsung.android.sdk.accessory;

import java.util.ArrayList;
import java.util.List;

public class SAPeerAgent {

    private final List<byte[]> mReceived = new ArrayList<byte[]>();
    private SASocket mSocket;

    public SAPeerAgent(String peerId) {
    }

    /** @return the data the phone sent to the watch, oldest first */
    public synchronized List<byte[]> getReceived() {
        return new ArrayList<byte[]>(mReceived);
    }

    /**
     * The watch sends data to the phone on the channel.
     */
    public void sendToPhone(int channelId, byte[] data) {
        SASocket socket;
        synchronized (this) {
            socket = mSocket;
        }
        if (socket == null) {
            throw new IllegalStateException("No connection to the phone");
        }
        socket.onReceive(channelId, data);
    }

    synchronized void attach(SASocket socket) {
        mSocket = socket;
    }

    synchronized void deliver(byte[] data) {
        mReceived.add(data.clone());
    }
}
