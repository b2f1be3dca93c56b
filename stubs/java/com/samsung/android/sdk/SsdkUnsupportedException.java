// Stand-in for the Samsung Accessory SDK (vendor library): thrown when the SDK cannot run on this
// device.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {

    public static final int DEVICE_NOT_SUPPORTED = 1;

    private static final long serialVersionUID = 1L;

    private final int mType;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
