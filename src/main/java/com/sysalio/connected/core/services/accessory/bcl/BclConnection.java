package com.sysalio.connected.core.services.accessory.bcl;

import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.DataAck;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BCL connection to a car over a byte stream (Bluetooth SPP or USB): the handshake, packet
 * framing and the send window. States: INITIAL, ATTACHED, WORKING, DETACHED, UNKNOWN; every
 * change is reported with the ACTION_CAR_ACCESSORY_INFO broadcast.
 */
public class BclConnection {

    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.bcl");

    /** BCL protocol version the phone speaks. */
    private static final short PROTOCOL_VERSION = 3;

    /** Time the car has to answer the knock with its handshake. */
    private static final long INIT_TIMEOUT_MS = 5000;

    private final Context mContext;
    private final DataInputStream mIn;
    private final DataOutputStream mOut;
    private final ParcelFileDescriptor mFileDescriptor;
    private final String mBrand;
    private final int mWindowSize;

    private volatile String mState = "UNKNOWN";
    private volatile int mInstanceId = -1;
    private volatile short mVersion;

    /** Bytes sent but not yet acknowledged by the car. */
    private int mUnacknowledged;
    /** Bytes received since the last DATAACK sent. */
    private int mReceivedSinceAck;

    /**
     * @param context context the state broadcasts are sent with
     * @param in stream from the car
     * @param out stream to the car
     * @param fileDescriptor descriptor the streams belong to (USB), closed with the connection;
     *            null for Bluetooth
     * @param brand brand of the car, sent with the knock
     * @param windowSize bytes that may be sent before the car acknowledges them
     */
    public BclConnection(Context context, InputStream in, OutputStream out,
            ParcelFileDescriptor fileDescriptor, String brand, int windowSize) {
        mContext = context;
        mIn = new DataInputStream(in);
        mOut = new DataOutputStream(out);
        mFileDescriptor = fileDescriptor;
        mBrand = brand;
        mWindowSize = windowSize;
    }

    /**
     * Knocks and waits for the car's handshake, then selects the protocol.
     *
     * @return false if no car answered in time
     * @throws IOException if the stream broke
     */
    public boolean init() throws IOException {
        byte[] brand = mBrand == null ? new byte[0] : mBrand.getBytes("UTF-8");
        writePacket(Command.KNOCK, (short) 0, (short) 0, brand, brand.length);

        long deadline = System.currentTimeMillis() + INIT_TIMEOUT_MS;
        while (System.currentTimeMillis() < deadline) {
            if (mIn.available() >= Packet.HEADER_SIZE) {
                Packet packet = new Packet();
                readPacket(packet);
                if (packet.mCommand == Command.HANDSHAKE && packet.mDataLen >= 4) {
                    mVersion = (short) (((packet.mData[0] & 0xff) << 8) | (packet.mData[1] & 0xff));
                    mInstanceId = ((packet.mData[2] & 0xff) << 8) | (packet.mData[3] & 0xff);
                    short version = (short) Math.min(mVersion, PROTOCOL_VERSION);
                    byte[] select = { (byte) (version >> 8), (byte) version };
                    writePacket(Command.SELECTPROTO, (short) 0, (short) 0, select, select.length);
                    sLogger.d("handshake done: version %d, instance %d", version, mInstanceId);
                    return true;
                }
                sLogger.d("init(): ignoring %s", packet.mCommand);
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Reads the next packet into the given one. DATA is acknowledged once half the window has
     * been received.
     */
    public void readPacket(Packet packet) throws IOException {
        short code = mIn.readShort();
        packet.mCommand = Command.fromCode(code);
        packet.mSrcPort = mIn.readShort();
        packet.mDestPort = mIn.readShort();
        packet.mDataLen = mIn.readShort();
        int length = Math.max(packet.mDataLen, 0);
        if (packet.mData == null || packet.mData.length < length) {
            packet.mData = new byte[length];
        }
        mIn.readFully(packet.mData, 0, length);
        if (packet.mCommand == Command.DATA) {
            int toAck = 0;
            synchronized (this) {
                mReceivedSinceAck += length;
                if (mReceivedSinceAck >= mWindowSize / 2) {
                    toAck = mReceivedSinceAck;
                    mReceivedSinceAck = 0;
                }
            }
            if (toAck > 0) {
                byte[] ack = DataAck.encodeAcceptedBytes(toAck);
                writePacket(Command.DATAACK, (short) 0, (short) 0, ack, ack.length);
            }
        }
    }

    /** Opens a channel from the client port to the car's port. */
    public void open(short srcPort, short destPort) throws IOException {
        writePacket(Command.OPEN, srcPort, destPort, null, 0);
        if ("ATTACHED".equals(mState)) {
            setState("WORKING");
        }
    }

    /**
     * Sends data on a channel; blocks while the car has not acknowledged a full window.
     */
    public void data(short srcPort, short destPort, byte[] data, int length) throws IOException {
        synchronized (this) {
            while (mUnacknowledged + length > mWindowSize && mUnacknowledged > 0) {
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted while waiting for DATAACK");
                }
            }
            mUnacknowledged += length;
        }
        writePacket(Command.DATA, srcPort, destPort, data, length);
    }

    /** Closes a channel. */
    public void close(short srcPort, short destPort) throws IOException {
        writePacket(Command.CLOSE, srcPort, destPort, null, 0);
    }

    /** The car has accepted that many bytes. */
    public synchronized void reportDataAck(int acceptedBytes) {
        mUnacknowledged = Math.max(0, mUnacknowledged - acceptedBytes);
        notifyAll();
    }

    /**
     * Resets the counters for a new connection attempt.
     *
     * @param isBroken true if the stream broke; the state is then DETACHED, else INITIAL
     * @param reason reason logged with the reset, may be null
     */
    public void reset(boolean isBroken, String reason) {
        sLogger.d("reset(broken=%s, %s)", isBroken, reason);
        synchronized (this) {
            mUnacknowledged = 0;
            mReceivedSinceAck = 0;
            notifyAll();
        }
        if (isBroken) {
            if (mFileDescriptor != null) {
                try {
                    mFileDescriptor.close();
                } catch (IOException e) {
                    sLogger.e(e, "cannot close file descriptor");
                }
            }
            setState("DETACHED");
        } else {
            setState("INITIAL");
        }
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        sLogger.d("state %s -> %s", mState, state);
        mState = state;
        report();
    }

    /**
     * @return the instance id the car sent in the handshake, -1 before
     */
    public int getInstanceId() {
        return mInstanceId;
    }

    /**
     * Broadcasts the state of the connection.
     */
    public void report() {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
        intent.putExtra("EXTRA_STATE", mState);
        intent.putExtra("EXTRA_BRAND", mBrand);
        intent.putExtra("EXTRA_INSTANCE_ID", mInstanceId);
        mContext.sendBroadcast(intent);
    }

    private void writePacket(Command command, short srcPort, short destPort, byte[] data,
            int length) throws IOException {
        synchronized (mOut) {
            mOut.writeShort(command.getCode());
            mOut.writeShort(srcPort);
            mOut.writeShort(destPort);
            mOut.writeShort(length);
            if (length > 0) {
                mOut.write(data, 0, length);
            }
            mOut.flush();
        }
    }
}
