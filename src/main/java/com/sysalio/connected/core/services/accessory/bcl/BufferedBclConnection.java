package com.sysalio.connected.core.services.accessory.bcl;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A BCL connection whose reader can push packets back; they are read again, first, by the next
 * reader (e.g. after a transport switch).
 */
public class BufferedBclConnection extends BclConnection {

    private final Deque<Packet> mPushedBack = new ArrayDeque<Packet>();

    public BufferedBclConnection(Context context, InputStream in, OutputStream out,
            ParcelFileDescriptor fileDescriptor, String brand, int windowSize) {
        super(context, in, out, fileDescriptor, brand, windowSize);
    }

    /**
     * Keeps a copy of the packet to be read again.
     */
    public void pushBackPacket(Packet packet) {
        Packet copy = new Packet();
        copy.copyFrom(packet);
        synchronized (mPushedBack) {
            mPushedBack.addFirst(copy);
        }
    }

    @Override
    public void readPacket(Packet packet) throws IOException {
        Packet pushedBack;
        synchronized (mPushedBack) {
            pushedBack = mPushedBack.pollFirst();
        }
        if (pushedBack != null) {
            packet.copyFrom(pushedBack);
        } else {
            super.readPacket(packet);
        }
    }
}
