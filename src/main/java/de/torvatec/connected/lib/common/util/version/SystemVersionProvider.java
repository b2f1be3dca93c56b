/*
 * Reads the running Android version from Build and compares it against a fixed minimum of API
 * level M, which is 23.
 */
package de.torvatec.connected.lib.common.util.version;

import android.os.Build;

public class SystemVersionProvider implements VersionProvider {

    @Override
    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getRelease() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getMinSdk() {
        return Build.VERSION_CODES.M;
    }

    @Override
    public boolean isAtLeastMinSdk() {
        return getSdkInt() >= getMinSdk();
    }
}
