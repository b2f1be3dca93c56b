/*
 * Sits between the FindMate library and any number of app listeners. Construction gets the library
 * instance and registers this object as its listener, so library callbacks arrive here. Each
 * callback is passed on unchanged to every registered FindMateListener in registration order.
 * Commands from the app go the other way and are mostly handed straight to the library. The
 * exceptions are removeTag, which first checks the library's tag list, and hasNearbyTag, which
 * first checks readiness. The listener list is the only state both directions share.
 */
package de.torvatec.connected.lib.find_mate.model;

import android.content.Context;

import com.bury.findmate.FindMate;
import com.bury.findmate.FindMateListener;
import com.bury.findmate.FMError;
import com.bury.findmate.exception.FindMateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class serves as a simple proxy between the FindMate library and its listeners.
 */
public class FindMateManager implements  FindMateController, FindMateListener {

    /**
     * Library handle, set once in initFindMate and used by every command method.
     */
    private FindMate findMate;
    /**
     * Listeners in registration order. addListener keeps out null and duplicates. Each callback
     * iterates this list directly, so a listener must not add or remove listeners from inside a
     * callback, or the ArrayList iterator throws ConcurrentModificationException.
     */
    private List<FindMateListener> listeners;
    private Context context;

    /**
     * The list is created before initFindMate runs, so any callback that reaches this object
     * already finds a non-null list.
     */
    public FindMateManager(Context context) {
        listeners = new ArrayList<>();
        this.context = context;
        initFindMate();
    }

    private void initFindMate() {
        try {
            // If getInstance throws FindMateException, only the stack trace is printed,
            // setListener is skipped, and findMate keeps its null default.
            findMate = FindMate.getInstance(context);
            findMate.setListener(this);
        } catch (FindMateException findMateException) {
            findMateException.printStackTrace();
        }
    }

    @Override
    public void updateTags(Set<String> tags) {
        // The library takes a list, so the set is copied. Element order is whatever the set's
        // iterator yields, and duplicates cannot occur.
        ArrayList<String> tagList = new ArrayList<>(tags);
        findMate.updateTags(tagList);
    }

    @Override
    public void addListener(FindMateListener listener) {
        // Null listeners and listeners already registered (compared by equals) are ignored, so a
        // listener added twice is still notified once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(FindMateListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    /**
     * True when at least one listener is registered; every relaying callback checks it before
     * looping.
     */
    public boolean hasListeners() {
        return listeners.size() > 0;
    }

    @Override
    public void removeTag(String tagIdentifier) {
        // Example: tag "A" is absent from findMate.getTags() and one listener is registered. That
        // listener receives onTagRemoved("A", 2), the TAG_ALREADY_DELETED code, and the method
        // then falls through to findMate.removeTag("A"). With no listeners it returns early and
        // the library is not asked to remove the tag. A tag still in the list skips the
        // notification and goes straight to the library.
        if (!findMate.getTags().contains(tagIdentifier)) {
            if(hasListeners()){
                for (FindMateListener listener : listeners) {
                    listener.onTagRemoved(tagIdentifier, DeleteReason.TAG_ALREADY_DELETED.toIntValue());
                }
            }
            else{
                return;
            }
        }
        findMate.removeTag(tagIdentifier);
    }

    public boolean isReady() {
        // Readiness comes from the library, and hasNearbyTag depends on it.
        return findMate.isReady();
    }

    @Override
    public void ringTag(String tagIdentifier) {
        findMate.ringTag(tagIdentifier);
    }

    @Override
    public void silenceTag(String tagIdentifier) {
        findMate.silenceTag(tagIdentifier);
    }

    @Override
    public void locateTag(String tagIdentifier) {
        findMate.locateTag(tagIdentifier);
    }

    @Override
    public boolean isTagKnown(String tagIdentifier) {
        return findMate.isTagKnown(tagIdentifier);
    }

    @Override
    public void setTagSetting(String tagIdentifier, FindMate.SettingKey tagSettingKey) {
            findMate.setTagSetting(tagIdentifier, tagSettingKey);
    }

    @Override
    public boolean hasNearbyTag(){
        // Short-circuit: the library's nearby check runs only when isReady() is true; otherwise
        // the answer is false.
        return isReady() && findMate.hasNearbyTag();
    }

    @Override
    public void beepTag(String tagIdentifier){
        findMate.beepTag(tagIdentifier);
    }

    @Override
    public void startDiscovery() {
        findMate.startDiscovery();
    }


    @Override
    public void stopDiscovery() {
        findMate.stopDiscovery();
    }

    @Override
    public void onSettingChanged(FMError messageType, String serialNumber, FindMate.SettingKey status, int extra) {
        // Each callback from here on passes one library event to every listener in list order.
        // With no listeners the event is dropped, not queued.
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onSettingChanged(messageType, serialNumber, status, extra);
            }
        }
    }

    @Override
    public void onConnected() {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onConnected();
            }
        }
    }

    @Override
    public void onDisconnected() {
    if(hasListeners()){
        for (FindMateListener listener : listeners) {
            listener.onDisconnected();
        }
    }
    }

    @Override
    public void onTagConnected(FMError messageType, String serialNumber) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagConnected(messageType, serialNumber);
            }
        }
    }

    @Override
    public void onTagRemoved(String serialNumber, int statusCode) {
        // removeTag sends its own TAG_ALREADY_DELETED notice through this same listener method.
        // Listeners therefore get library removals and that notice alike, and
        // DeleteReason.fromIntValue turns a code back into a reason.
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagRemoved(serialNumber, statusCode);
            }
        }

    }

    @Override
    public void onRssiStateChanged(String deviceId, FindMate.ProximityState rssiState,
            FindMate.ProximityState mobileAppState, int rssiValue) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onRssiStateChanged(deviceId, rssiState, mobileAppState, rssiValue);
            }
        }
    }

    @Override
    public void onProximityStateReceived(FMError messageType, String serialNumber, FindMate.ProximityState status,
            int statusCode) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onProximityStateReceived(messageType, serialNumber, status, statusCode);
            }
        }
    }

    @Override
    public void onAlarmStateChanged(FMError messageType, String serialNumber, boolean status) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onAlarmStateChanged(messageType, serialNumber, status);
            }
        }
    }

    @Override
    public void onNotificationStateChanged(FMError messageType, String serialNumber, boolean status) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onNotificationStateChanged(messageType, serialNumber, status);
            }
        }
    }

    @Override
    public void onLocationReceived(FMError messageType, String serialNumber, double[] location) {
        // The same array instance goes to every listener, so a change one listener makes to it is
        // visible to the listeners called after it.
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onLocationReceived(messageType, serialNumber, location);
            }
        }
    }

    @Override
    public void onMessage(String message) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onMessage(message);
            }
        }
    }

    @Override
    public void onSettingReceived(FMError messageType, String serialNumber, FindMate.SettingKey status, int extra) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onSettingReceived(messageType, serialNumber, status, extra);
            }
        }
    }

    @Override
    public void onTagDisconnected(FMError messageType, String serialNumber) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagDisconnected(messageType, serialNumber);
            }
        }
    }

    @Override
    public void onTagRegistered(FMError messageType, String serialNumber) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagRegistered(messageType, serialNumber);
            }
        }
    }

    @Override
    public void onStatusCode(FMError messageType, String serialNumber, int statusCode) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onStatusCode(messageType, serialNumber, statusCode);
            }
        }
    }

    @Override
    public void onOperationResult(FMError messageType, String serialNumber, int operationResult) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onOperationResult(messageType, serialNumber, operationResult);
            }
        }
    }

    @Override
    public void onTagInform(String deviceId, int informDetail) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagInform(deviceId, informDetail);
            }
        }
    }

    @Override
    public void onRingResult(FMError messageType, String serialNumber, int value) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onRingResult(messageType, serialNumber, value);
            }
        }
    }

    @Override
    public void onDeviceInform(String deviceId, int informDetail) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onDeviceInform(deviceId, informDetail);
            }
        }
    }

    @Override
    public void onSilenceResult(FMError messageType, String serialNumber, int value) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onSilenceResult(messageType, serialNumber , value);
            }
        }
    }

    @Override
    public void onTagDiscovered(String deviceId) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagDiscovered(deviceId);
            }
        }
    }

    @Override
    public void onWaveStatus(String deviceId, int waveId, int informDetail, FMError callerId) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onWaveStatus(deviceId, waveId, informDetail, callerId);
            }
        }
    }

    @Override
    public void onWave(String deviceId, int waveId, FMError callerId) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onWave(deviceId, waveId, callerId);
            }
        }
    }

    @Override
    public void onCallerInform(String deviceId, int informDetail, FMError callerId) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onCallerInform(deviceId, informDetail, callerId);
            }
        }
    }

    @Override
    public void onLocateResult(FMError messageType, String serialNumber, int value) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onLocateResult(messageType, serialNumber, value);
            }
        }
    }

    @Override
    public void onBeepResult(FMError messageType, String serialNumber, int value) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onBeepResult(messageType, serialNumber , value);
            }
        }
    }

    @Override
    public void onConnectionInform(String deviceId, int informDetail) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onConnectionInform(deviceId, informDetail);
            }
        }
    }

    @Override
    public void onDiscoveryStarted() {
        // The broadcast mode is switched before listeners are told discovery started, so they are
        // notified with that mode already set.
        findMate.setBroadcastMode(2,false);
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onDiscoveryStarted();
            }
        }
    }

    @Override
    public void onDiscoveryFinished() {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onDiscoveryFinished();
            }
        }
    }

    @Override
    public void onTagStatus(String serialNumber, int statusCode, int informDetail) {
        if(hasListeners()){
            for (FindMateListener listener : listeners) {
                listener.onTagStatus(serialNumber, statusCode, informDetail);
            }
        }
    }

    /**
    * Enumeration to match delete tag reason between View and point to point model
    * */
    public enum DeleteReason{
        USER_DEREGISTER_TAG(0),//user deletes the tag deliberately
        EXCLUSIVENESS(1),//the tag has been connected to another phone
        TAG_ALREADY_DELETED(2);//If the tag is deleted but delete tag is called again

        /**
         * Integer code carried in onTagRemoved's statusCode. Each constant has a distinct code, so
         * the reverse map holds one entry per constant.
         */
        private final int value;
        DeleteReason(int value) {
            this.value = value;
        }

        /**
         * Filled in the static block, which runs after the enum constants exist. A repeated code
         * would overwrite the earlier constant's entry.
         */
        private static Map<Integer, DeleteReason> map = new HashMap<>();
        static {
            for (DeleteReason deleteReason : DeleteReason.values()) {
                map.put(deleteReason.value, deleteReason);
            }
        }

        public int toIntValue(){
            return this.value;
        }

        public static DeleteReason fromIntValue(int value) {
            // Returns null for a code with no constant, such as 3 or -1. A code of 2 yields
            // TAG_ALREADY_DELETED.
            return map.get(value);
        }
    }

}
