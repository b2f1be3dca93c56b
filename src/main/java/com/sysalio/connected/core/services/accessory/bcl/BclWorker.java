/*
 * Bridges loopback TCP clients to a single BclConnection by giving each accepted client a small
 * port number and translating its traffic into OPEN, DATA and CLOSE commands. start() builds a
 * selector and one listening socket per index pair of server and target ports, then runs two
 * threads. The writer thread accepts clients and forwards what they send. The reader thread takes
 * incoming packets and hands DATA to the client whose port matches the destination. Both threads
 * share the Channels table and mServerMap, and both loop only while mWatchdog.mIsRunning is true,
 * so stop() ends them by stopping the watchdog and closing every channel and the selector.
 */
package com.sysalio.connected.core.services.accessory.bcl;

import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.DataAck;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * BCL worker threads.
 * 
 * Intercept port communication and multiplex it via BclConnection
 * 
 * This class contains two threads, reader and writer. The reader thread
 * receives information from the BclConnection and sends it to the client. The
 * writer thread acts as server and forwards client data via BclConnection.
 * 
 * Reader and writer threads will be started and stopped in BclWorker.start/
 * BclWorker.stop.
 * 
 */
public class BclWorker {

    /**
     * Size of the fresh buffer that each readable event reads into, so one DATA command carries at
     * most 4000 client bytes.
     */
    private static final int MAX_CLIENT_BUF_SIZE = 4000;

    private static final Logger sLogger = Logger
            .getLogger("connected.core.accessory.bcl");

    /**
     * Ties one listening port to the BCL port that its clients are opened against; the same
     * instance is later stored for each client it accepts.
     */
    class ServerMapping {

        int mServerPort;

        int mTargetPort;

        ServerSocketChannel mServer;

        ServerSocket mServerSocket;

    }

    /**
     * Shared by both threads: the reader takes packets from it and the writer sends open, data and
     * close commands through it.
     */
    private final BclConnection mConnection;

    /**
     * Its mIsRunning flag is the loop condition of both threads, and stopping it is how any fatal
     * error in either thread shuts both down.
     */
    private final BclWatchdog mWatchdog;

    private Thread mReaderThread;

    private Thread mWriterThread;

    /**
     * Paired by index with mTargetPorts; start() uses only as many pairs as the shorter array
     * holds.
     */
    private final int[] mServerPorts;

    private final int[] mTargetPorts;

    /**
     * Created in start(), used only by the writer thread, closed and set to null in stop().
     */
    private Selector mSelector;

    private final Channels mChannels = new Channels();

    /**
     * Keys are both listening channels and accepted client channels, so a lookup on any selected
     * channel yields its ServerMapping and thus its target port.
     */
    private final Map<SelectableChannel, ServerMapping> mServerMap = Collections.synchronizedMap(new HashMap<SelectableChannel, BclWorker.ServerMapping>(
            3));

    /**
     * Keeps the given port arrays as they are; no sockets or threads exist until start() is
     * called.
     */
    public BclWorker(BclConnection connection, BclWatchdog watchdog,
            final int[] serverPorts, final int[] targetPorts) {
        mConnection = connection;
        mWatchdog = watchdog;
        mServerPorts = serverPorts;
        mTargetPorts = targetPorts;
    }

    /**
     * Reader thread: retrieve packets from BCL connection and forward data to
     * corresponding client connections
     */
    private final Runnable mReader = new Runnable() {

        @Override
        public void run() {
            // A single Packet is reused for every read, so each branch must finish with its
            // contents, or push it back, before the next readPacket overwrites it.
            final Packet packet = new Packet();

            // loop in reader thread
            while (mWatchdog.mIsRunning) {
                try {
                    // Any failure here is treated as fatal: the watchdog is stopped, which also
                    // ends the writer loop.
                    mConnection.readPacket(packet);
                } catch (Exception e) {
                    sLogger.e(e, "fatal: readPacket failed");
                    mWatchdog.stop();
                    break;
                }

                // if there has been a detach during our readPacket call
                if (!mWatchdog.mIsRunning) {
                    // push back the packet so it is not lost
                    if (mConnection instanceof BufferedBclConnection) {

                        // Only a BufferedBclConnection can take the packet back; for other
                        // connections the packet is dropped, and continue then leaves the loop
                        // because mIsRunning is false.
                        sLogger.v("going to pushBack packet");
                        ((BufferedBclConnection) mConnection)
                                .pushBackPacket(packet);
                        sLogger.v("packet pushed back");
                    }
                    continue;
                }

                sLogger.v("mReader: retrieved packet command %s (packet srcPort=%d dstPort=%d payloadLen=%d)",
                        packet.mCommand != null ? packet.mCommand.toString()
                                : "<unknown>",
                        packet != null ? packet.mSrcPort : (short) -1,
                        packet != null ? packet.mDestPort : (short) -1,
                        packet != null ? packet.mDataLen : (short) -1);

                // process packet
                if (packet.mCommand == Command.DATA) {

                    // Each DATA, DATAACK or ordinary CLOSE counts as a sign of life for the
                    // watchdog.
                    mWatchdog.reportResponse();
                    // DATA addressed to port 5001 is not forwarded to any client.
                    if (packet.mDestPort != 5001) {
                        // The destination port is the client port handed out by putChannel, e.g.
                        // port 12 selects slot 2 of the table.
                        SocketChannel chan = mChannels
                                .getChannel(packet.mDestPort);
                        if (chan == null) {
                            sLogger.w("no channel found for port %d",
                                    packet.mDestPort);
                            continue;
                        }
                        ByteBuffer b = ByteBuffer.wrap(packet.mData, 0,
                                packet.mDataLen);
                        try {
                            // Repeats because a write on the non-blocking client channel may
                            // accept only part of the buffer.
                            while (b.hasRemaining()) {
                                chan.write(b);
                            }
                        } catch (IOException e) {
                            sLogger.v("client broken", e);

                            // A broken client is dropped from the table and closed here; no CLOSE
                            // command is sent back from the reader.
                            mChannels.removeChannel(packet.mDestPort);
                            try {
                                chan.close();
                            } catch (IOException e1) {
                                // we don't care: no way to recover
                            }
                        }
                    }
                } else if (packet.mCommand == Command.DATAACK) {
                    mWatchdog.reportResponse();
                    // Passes the accepted byte count decoded from the payload on to the
                    // connection.
                    mConnection
                            .reportDataAck(DataAck.decodeAcceptedBytes(packet.mData));
                } else if (packet.mCommand == Command.CLOSE) {

                    sLogger.v("BCL CLOSE dest=%d source=%d",
                            packet.mDestPort, packet.mSrcPort);

                    // Closing a port that has no channel is harmless: getChannel returns null and
                    // removeChannel on an empty slot only removes a null key.
                    SocketChannel chan = mChannels
                            .getChannel(packet.mDestPort);
                    if (chan != null) {
                        try {
                            // close the (destination) outgoing connection
                            // to the client
                            chan.close();
                        } catch (Exception e) {
                            sLogger.d("client broken", e);
                        }
                    }
                    // The slot for the destination port is freed after its channel is closed.
                    mChannels.removeChannel(packet.mDestPort);

                    // if we get the synthetic close packet
                    // trigger the BclWatchdog
                    if (packet.mSrcPort == 5001
                            && packet.mDestPort == 5001) {
                        sLogger.d("trigger synthetic DETACHED");

                        // Stopping the watchdog makes both thread loops exit at their next check.
                        mWatchdog.stop();
                    } else {
                        mWatchdog.reportResponse();
                    }
                } else if (packet.mCommand == Command.HANDSHAKE) {
                    // hand the handshake packet back to the connection
                    if (mConnection instanceof BufferedBclConnection) {
                        sLogger.v("pushing back handshake packet %s",
                                packet.mCommand.toString());
                        ((BufferedBclConnection) mConnection)
                                .pushBackPacket(packet);
                    }
                    // A handshake always ends this worker's run, whether or not the packet could
                    // be pushed back.
                    mWatchdog.stop();
                } else if (packet.mCommand == Command.HANGUP) {

                    sLogger.d("BCL hangup command received");

                    mWatchdog.stop();

                } else {
                    // push back packets with other known commands
                    if (packet.mCommand != null
                            && mConnection instanceof BufferedBclConnection) {
                        // Packets with a null command are dropped; any other command is returned
                        // to a buffered connection untouched.
                        sLogger.d("pushing back unknown packet %s",
                                packet.mCommand.toString());
                        ((BufferedBclConnection) mConnection)
                                .pushBackPacket(packet);
                    }
                }
            }
        }
    };

    /*
     * Writer thread: accepts local client connections on the server ports.
     * Each new client gets a client port and an OPEN command is sent to the
     * target port. Data read from a client is sent as DATA; when the client
     * is lost, a CLOSE is sent.
     */
    private final Runnable mWriter = new Runnable() {

        @Override
        public void run() {
            // The writer blocks in select(); closing the selector in stop() wakes it so it can see
            // that mIsRunning is now false.
            while (mWatchdog.mIsRunning) {
                try {
                    mSelector.select();
                } catch (IOException e) {
                    sLogger.e(e, "mWriter -- select() failed");
                    mWatchdog.stop();
                    break;
                }

                try {
                    Iterator<SelectionKey> keys = mSelector.selectedKeys()
                            .iterator();
                    while (keys.hasNext()) {
                        SelectionKey key = keys.next();
                        // The selected-key set is not cleared by the selector, so each key is
                        // removed here or it would be handled again after the next select().
                        keys.remove();

                        if (key.isAcceptable()) {
                            SelectableChannel serverChan = key.channel();
                            // A channel with no mapping, for instance one already removed on
                            // close, is skipped.
                            ServerMapping server = mServerMap.get(serverChan);
                            if (server == null) {
                                continue;
                            }

                            int port = -1;
                            try {
                                SocketChannel clientChan = server.mServer
                                        .accept();
                                // Yields a port of 10 to 265, or -1 when all 256 slots are taken,
                                // in which case the new client is closed at once.
                                port = mChannels.putChannel(clientChan);
                                if (port != -1) {
                                    // The client is made non-blocking before registering, since a
                                    // blocking channel cannot be registered with a selector.
                                    clientChan.configureBlocking(false);
                                    clientChan.socket().setTcpNoDelay(true);
                                    clientChan.register(mSelector,
                                            SelectionKey.OP_READ);
                                    // Mapping the client to its listening server gives later reads
                                    // the target port without a further table.
                                    mServerMap.put(clientChan, server);
                                } else {
                                    clientChan.close();
                                }
                            } catch (IOException e) {
                                sLogger.e(e, "mWriter -- failed to add client");
                                mWatchdog.stop();
                                // Leaves the key loop; the outer loop then sees the stopped
                                // watchdog and ends the thread.
                                break;
                            }
                            if (port != -1) {
                                sLogger.d(
                                        "BCL OPEN calling port=%d, server.mTargetPort=%d (server.mServerPort=%d)",
                                        port, server.mTargetPort,
                                        server.mServerPort);

                                try {
                                    // Announces the new client to the target, e.g. client port 10
                                    // opened against the target port of its server mapping.
                                    mConnection.open((short) port,
                                            (short) server.mTargetPort);
                                } catch (IOException e) {
                                    sLogger.e(e,
                                            "mWriter -- failed to send open command");
                                    mWatchdog.stop();
                                    break;
                                }
                            }
                        } else if (key.isReadable()) {
                            ByteBuffer buf = ByteBuffer
                                    .allocate(MAX_CLIENT_BUF_SIZE);
                            SocketChannel chan = (SocketChannel) key.channel();
                            ServerMapping server = mServerMap.get(chan);
                            if (server == null) {
                                continue;
                            }
                            int port = mChannels.getPort(chan);
                            if (port != -1) {
                                // Starts at -1 so that a failed read takes the same close path as
                                // a client that reached end of stream.
                                int bytesRead = -1;
                                try {
                                    bytesRead = chan.read(buf);
                                } catch (IOException e) {
                                    sLogger.e(e,
                                            "mWriter: failed to read from client"
                                                    + "port=%d, server.mTargetPort=%d (server.mServerPort=%d)",
                                            port, server.mTargetPort,
                                            server.mServerPort);
                                }

                                if (bytesRead > 0) {
                                    try {
                                        mConnection.data((short) port,
                                                (short) server.mTargetPort,
                                                buf.array(), bytesRead);
                                    } catch (Exception e) {
                                        sLogger.e(e,
                                                "mWriter: failed to send data command");
                                        // A failed send is also turned into -1, so the client is
                                        // closed instead of losing data silently.
                                        bytesRead = -1;
                                    }
                                }

                                // client disconnected: forward CLOSE command
                                if (bytesRead == -1) {
                                    // Order matters: the target is told first, then both maps lose
                                    // the channel, then the key is cancelled and the channel
                                    // closed, so no later event finds a half-removed client.
                                    sLogger.e(
                                            "mWriter: going to close client"
                                                    + "port=%d, server.mTargetPort=%d (server.mServerPort=%d)",
                                            port, server.mTargetPort,
                                            server.mServerPort);

                                    try {
                                        mConnection.close((short) port,
                                                (short) server.mTargetPort);
                                    } catch (IOException e) {
                                        sLogger.e(e,
                                                "mWriter: failed to send close command");
                                        // Failing to send CLOSE stops the worker, but the local
                                        // cleanup below still runs.
                                        mWatchdog.stop();
                                    }
                                    mServerMap.remove(chan);
                                    mChannels.removeChannel(port);
                                    key.cancel();
                                    try {
                                        chan.close();
                                    } catch (IOException e) {
                                        // we don't care. No way to recover.
                                    }
                                }
                            } else {
                                // BCL should be robust against programming
                                // errors, so port == -1 should not happen,
                                // but should we run into a multithreading
                                // issue, close the channel and the key.
                                sLogger.w("mWriter: port == -1, closing channel");
                                // Closing the channel and cancelling its key keeps the selector
                                // from reporting this channel again.
                                try {
                                    chan.close();
                                } catch (Exception e) {
                                    // we don't care. No way to recover.
                                }
                                try {
                                    key.cancel();
                                } catch (Exception e) {
                                    // we don't care. No way to recover.
                                }
                            }
                        }
                    } // while
                } catch (Exception e) {
                    // Any other exception while handling keys stops the worker; the loop then
                    // exits on its next check.
                    sLogger.e(e, "mWriter: exception caught.");
                    mWatchdog.stop();
                }
            }
        }
    };

    public synchronized void start() {
        sLogger.d("start() -- begin");

        // create a selector
        try {
            // If no selector can be opened, start() returns before any socket or thread is
            // created.
            mSelector = Selector.open();
        } catch (IOException e) {
            e.printStackTrace();
            sLogger.e(e, "start() cannot  open selector, giving up");
            return;
        }

        // create server sockets
        for (int i = 0; i < mServerPorts.length && i < mTargetPorts.length; ++i) {
            try {
                ServerMapping mapping = new ServerMapping();
                mapping.mServerPort = mServerPorts[i];
                mapping.mTargetPort = mTargetPorts[i];
                mapping.mServer = ServerSocketChannel.open();
                // The mapping is stored before binding, so even when binding fails its channel
                // stays in mServerMap and is closed by stop().
                mServerMap.put(mapping.mServer, mapping);
                mapping.mServerSocket =  mapping.mServer.socket();
                mapping.mServerSocket.setReuseAddress(true);
                mapping.mServerSocket
                        .bind(new InetSocketAddress("127.0.0.1", mServerPorts[i]));
                mapping.mServer.configureBlocking(false);
                // Registered non-blocking for accept events only; reads are registered per client
                // once it is accepted.
                mapping.mServer.register(mSelector, SelectionKey.OP_ACCEPT);
            } catch (UnknownHostException e) {
                sLogger.e(e, "start() creating server socket failed: "
                        + "unkonw host");
            } catch (IOException e) {
                sLogger.e(e, "start() creating server socket failed: "
                        + "I/O");
            }
        }

        // start threads
        mReaderThread = new Thread(mReader);
        // Threads start only after all listeners are registered, so the writer's first select()
        // already covers them.
        mReaderThread.start();
        mWriterThread = new Thread(mWriter);
        mWriterThread.start();

        sLogger.d("start() -- end");
    }

    public synchronized void stop() {

        sLogger.d("stop() -- begin");

        // Stopping the watchdog is what ends both threads; they are not joined, only dropped.
        mWatchdog.stop();

        // the threads will pick up the stop flag in time
        mReaderThread = null;
        mWriterThread = null;

        // close all client channels
        try {
            while (true) {
                // Each pass removes the first channel still in the table, so the loop ends once
                // nextChannel() finds every slot empty.
                SocketChannel chan = mChannels.nextChannel();
                if (chan == null) {
                    break;
                }
                int port = mChannels.getPort(chan);
                mChannels.removeChannel(port);
                // A client whose mapping is gone has already been closed towards the target, so no
                // second CLOSE is sent.
                ServerMapping server = mServerMap.get(chan);
                if (server != null) {
                    try {
                        mConnection.close((short) port,
                                (short) server.mTargetPort);
                    } catch (IOException e) {
                        sLogger.e(e, "close error on client " + port);
                    }
                    mServerMap.remove(chan);
                }
                try {
                    chan.close();
                } catch (IOException e) {
                    sLogger.e(e, "cleanup error on client " + port);
                }
            }
        } finally {
            // Runs even if the loop throws, so the table is always empty when stop() returns.
            mChannels.clear();
        }

        // close all server sockets
        for (ServerMapping server : new ArrayList<ServerMapping>(mServerMap.values())) {
            try {
                // The same ServerMapping may appear more than once, once per client it accepted;
                // setting the fields to null means the later passes close nothing twice.
                if (server.mServerSocket != null) {
                    server.mServerSocket.close();
                }
            } catch (IOException e) {
                sLogger.e(e, "cleanup error, cannot close server socket");
            } finally {
                server.mServerSocket = null;
            }
            try {
                if (server.mServer != null) {
                    server.mServer.close();
                }
            } catch (IOException e) {
                sLogger.e(e, "cleanup error on server");
            } finally {
                server.mServer = null;
            }
        }
        mServerMap.clear();

        // close selector and all registered keys
        try {
            if (mSelector != null) {
                // Closing the selector also cancels every key still registered with it.
                mSelector.close();
            }
        } catch (IOException e) {
            sLogger.e(e, "cleanup error on selector");
        } finally {
            mSelector = null;
        }

        sLogger.d("stop() -- end");
    }

    /**
     * Hands out BCL client ports by table slot: slot i belongs to port i + 10. All public methods
     * are synchronized because the reader thread, the writer thread and stop() call them.
     */
    private class Channels {

        /**
         * Upper limit on clients connected at the same time; the 257th client gets -1 and is
         * closed.
         */
        private static final int MAX_CONNECTIONS = 256;

        private static final int PORT_OFFSET = 10;

        /**
         * Indexed by port minus PORT_OFFSET; a null entry marks a free slot.
         */
        private SocketChannel[] mClients = new SocketChannel[MAX_CONNECTIONS];

        /**
         * Reverse index from channel to port, kept in step with mClients by putChannel and
         * removeChannel.
         */
        private Map<SocketChannel, Integer> mClientLookup = new HashMap<SocketChannel, Integer>();

        /**
         * Returns a port, not an index: the lowest free slot plus the offset, e.g. free slot 0
         * gives port 10. It is only safe to call from putChannel, which holds the lock.
         */
        private int nextFreeSlot() {
            for (int i = 0; i < MAX_CONNECTIONS; ++i) {
                if (mClients[i] == null) {
                    return i + PORT_OFFSET;
                }
            }
            return -1;
        }

        synchronized int putChannel(SocketChannel channel) {
            int idx = nextFreeSlot();
            if (idx != -1) {
                // Subtracts the offset again to store the channel in its slot.
                mClients[idx - PORT_OFFSET] = channel;
                mClientLookup.put(channel, idx);
            }
            return idx;
        }

        synchronized SocketChannel getChannel(int port) {
            // Ports outside 10 to 265, including -1 and the port 5001, map outside the array and
            // give null.
            int idx = port - PORT_OFFSET;
            if (idx < 0 || idx >= mClients.length) {
                return null;
            }
            return mClients[idx];
        }

        synchronized int getPort(SocketChannel channel) {
            if (mClientLookup != null) {
                if (channel != null && mClientLookup.containsKey(channel)) {
                    // Returns -1 for a null channel or one not in the table, which callers treat
                    // as unknown.
                    return mClientLookup.get(channel);
                }
            }
            return -1;
        }

        synchronized void removeChannel(int port) {
            int idx = port - PORT_OFFSET;
            // Out-of-range ports are ignored, so removeChannel(-1) does nothing.
            if (idx < 0 || idx >= mClients.length) {
                return;
            }
            // The lookup entry is removed before the slot is emptied, since the slot holds the key
            // needed to find it.
            mClientLookup.remove(mClients[idx]);
            mClients[idx] = null;
        }

        synchronized SocketChannel nextChannel() {
            // Scans from slot 0 and returns without removing; callers must remove the channel
            // themselves or the same one comes back.
            for (int idx = 0; idx < MAX_CONNECTIONS; ++idx) {
                if (mClients[idx] != null) {
                    return mClients[idx];
                }
            }
            return null;
        }

        synchronized void clear() {
            // Replaces both tables instead of emptying them, so every port is free again
            // afterwards.
            mClients = new SocketChannel[MAX_CONNECTIONS];
            mClientLookup = new HashMap<SocketChannel, Integer>();
        }

    }

}
