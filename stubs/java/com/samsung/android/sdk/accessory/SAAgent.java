// Stand-in for the Samsung Accessory SDK (vendor library for Samsung watches): the phone-side
// service a watch connects to. A watch (or a test playing it) asks for a connection with
// requestServiceConnection; accepting it creates the socket and reports it back.
package com.samsung.android.sdk.accessory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.reflect.Constructor;

public abstract class SAAgent extends Service {

    public static final int CONNECTION_SUCCESS = 0;
    public static final int CONNECTION_FAILURE_NETWORK = 1556;
    public static final int PEER_AGENT_FOUND = 0;

    private final String mName;
    private final Class<? extends SASocket> mSocketClass;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        mName = name;
        mSocketClass = socketClass;
    }

    public String getAgentName() {
        return mName;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    /**
     * A watch asks this service for a connection.
     */
    public void requestServiceConnection(SAPeerAgent peerAgent) {
        onFindPeerAgentsResponse(new SAPeerAgent[] { peerAgent }, PEER_AGENT_FOUND);
        onServiceConnectionRequested(peerAgent);
    }

    /**
     * Accepts the watch's request: creates the socket (a public no-argument constructor of the
     * socket class) and reports the connection.
     */
    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        SASocket socket;
        try {
            Constructor<? extends SASocket> constructor = mSocketClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            socket = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            onServiceConnectionResponse(peerAgent, null, CONNECTION_FAILURE_NETWORK);
            return;
        }
        socket.connect(peerAgent);
        onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
    }
}
