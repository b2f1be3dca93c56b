/*
 * Holds a fixed three-part version; toString joins the parts with dots, so new Version(5, 0, 12)
 * prints 5.0.12.
 */
package com.sysalio.connected;

/**
 * A major.minor.revision version, e.g. of the car's HMI.
 */
public class Version {

    private final int mMajor;
    private final int mMinor;
    private final int mRevision;

    public Version(int major, int minor, int revision) {
        mMajor = major;
        mMinor = minor;
        mRevision = revision;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    public int getRevision() {
        return mRevision;
    }

    @Override
    public String toString() {
        return mMajor + "." + mMinor + "." + mRevision;
    }
}
