// Stand-in for the Samsung Accessory SDK (vendor library for Samsung watches): a service
// connection between a phone service and a watch agent.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

public abstract class SASocket {

    private final String mName;
    private volatile SAPeerAgent mPeer;

    protected SASocket(String name) {
        mName = name;
    }

    /**
     * Sends the data to the watch on the channel.
     *
     * @throws IOException if the socket is not connected
     */
    public void send(int channelId, byte[] data) throws IOException {
        SAPeerAgent peer = mPeer;
        if (peer == null) {
            throw new IOException("Socket " + mName + " is not connected");
        }
        peer.deliver(data);
    }

    void connect(SAPeerAgent peer) {
        mPeer = peer;
        peer.attach(this);
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}
