package com.sysalio.connected.core.services.accessory.bcl.packet;

/**
 * BCL packet commands with their wire codes.
 */
public enum Command {
    UNKNOWN(0),
    OPEN(1),
    DATA(2),
    CLOSE(3),
    HANDSHAKE(4),
    SELECTPROTO(5),
    DATAACK(6),
    ACK(7),
    KNOCK(8),
    LAUNCH(9),
    HANGUP(10),
    BROADCAST(11),
    REGISTER(12);

    private final short mCode;

    Command(int code) {
        mCode = (short) code;
    }

    public short getCode() {
        return mCode;
    }

    /**
     * @return the command with the code, or null for an unknown code
     */
    public static Command fromCode(short code) {
        for (Command command : values()) {
            if (command.mCode == code) {
                return command;
            }
        }
        return null;
    }
}
