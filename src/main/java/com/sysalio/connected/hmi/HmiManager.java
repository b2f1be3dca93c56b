package com.sysalio.connected.hmi;

import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.remoting.ConnectionException;

import de.torvatec.idrive.BMWRemoting;

/**
 * HMI functions of a car application: opening states and popups, the status bar icon and the
 * HMI version.
 */
public class HmiManager {

    private final CarApplication mApplication;

    public HmiManager(CarApplication application) {
        mApplication = application;
    }

    /**
     * Shows the state with the given id in the car.
     */
    public void openState(int stateId) {
        remoting().rhmi_openState(mApplication.getRhmiHandle(), stateId);
    }

    /**
     * Shows the popup with the given id; the arguments go to the popup's activity.
     */
    public void showPopup(int popupId, Bundle arguments) {
        mApplication.setPendingArguments(popupId, arguments);
        remoting().rhmi_showPopup(mApplication.getRhmiHandle(), popupId);
    }

    /**
     * Closes the popup with the given id.
     */
    public void hidePopup(int popupId) {
        remoting().rhmi_hidePopup(mApplication.getRhmiHandle(), popupId);
    }

    public void showStatusBarIcon(int imageId) {
        remoting().rhmi_setStatusBarIcon(mApplication.getRhmiHandle(), imageId);
    }

    public void hideStatusBarIcon() {
        remoting().rhmi_setStatusBarIcon(mApplication.getRhmiHandle(), -1);
    }

    /**
     * @return the version of the car's HMI, or null if the car does not tell
     */
    public Version getVersion() {
        int[] version = remoting().rhmi_getVersion(mApplication.getRhmiHandle());
        if (version == null || version.length < 3) {
            return null;
        }
        return new Version(version[0], version[1], version[2]);
    }

    private BMWRemoting remoting() {
        BMWRemoting remoting = mApplication.getCarConnection().getRemoting();
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        return remoting;
    }
}
