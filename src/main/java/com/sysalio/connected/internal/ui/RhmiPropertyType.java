package com.sysalio.connected.internal.ui;

/**
 * RHMI widget properties with the property id the car uses for each.
 */
public enum RhmiPropertyType {
    WIDTH(1),
    HEIGHT(2),
    POSITION_X(20),
    POSITION_Y(21),
    VISIBLE(22),
    SELECTABLE(23),
    ENABLED(24),
    BOOKMARKABLE(25),
    CUTTYPE(26),
    CURSOR_WIDTH(27),
    ALIGNMENT(28),
    BACKGROUND(29),
    SPEAKABLE(30),
    SPEEDLOCK(31),
    TABSTOPOFFSET(32),
    WAITINGANIMATION(33);

    private final int mId;

    RhmiPropertyType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
