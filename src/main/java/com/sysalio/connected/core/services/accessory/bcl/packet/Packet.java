package com.sysalio.connected.core.services.accessory.bcl.packet;

/**
 * A BCL packet. On the wire: command, source port, destination port and data length as big
 * endian shorts, followed by the data.
 */
public class Packet {

    /** Size of the header in bytes. */
    public static final int HEADER_SIZE = 8;

    public Command mCommand;

    public short mSrcPort;

    public short mDestPort;

    public byte[] mData = new byte[0];

    public short mDataLen;

    public Packet() {
    }

    public Packet(Command command, short srcPort, short destPort, byte[] data, int dataLen) {
        mCommand = command;
        mSrcPort = srcPort;
        mDestPort = destPort;
        mData = data == null ? new byte[0] : data;
        mDataLen = (short) dataLen;
    }

    /**
     * Copies all fields of the other packet into this one (the data is copied).
     */
    public void copyFrom(Packet other) {
        mCommand = other.mCommand;
        mSrcPort = other.mSrcPort;
        mDestPort = other.mDestPort;
        mDataLen = other.mDataLen;
        mData = new byte[Math.max(other.mDataLen, 0)];
        System.arraycopy(other.mData, 0, mData, 0, mData.length);
    }
}
