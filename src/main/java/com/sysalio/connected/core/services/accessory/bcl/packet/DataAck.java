package com.sysalio.connected.core.services.accessory.bcl.packet;

/**
 * Payload of a DATAACK packet: the number of bytes the other side has accepted, as a big endian
 * int.
 */
public final class DataAck {

    private DataAck() {
    }

    public static byte[] encodeAcceptedBytes(int acceptedBytes) {
        return new byte[] { (byte) (acceptedBytes >>> 24), (byte) (acceptedBytes >>> 16),
                (byte) (acceptedBytes >>> 8), (byte) acceptedBytes };
    }

    /**
     * @return the accepted bytes, 0 if the payload is too short
     */
    public static int decodeAcceptedBytes(byte[] data) {
        if (data == null || data.length < 4) {
            return 0;
        }
        return ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8)
                | (data[3] & 0xff);
    }
}
