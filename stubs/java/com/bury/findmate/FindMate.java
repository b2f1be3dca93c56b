// Stand-in for the FindMate tag SDK (vendor library for the FindMate Bluetooth tags). The real
// SDK talks to the tags over Bluetooth LE; this one keeps the tags the app registered, answers
// the app's operations through the listener as the SDK does, and lets a test or host play the
// tags' side (a tag coming into range, a tag being found by discovery, ...).
package com.bury.findmate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bury.findmate.error.FindMateErrorCode;
import com.bury.findmate.exception.FindMateException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FindMate {

    /** Tag settings that can be written to a tag. */
    public enum SettingKey {
        DEFAULT
    }

    /** Where a tag is relative to the phone. */
    public enum ProximityState {
        IN_RANGE,
        OUT_OF_RANGE,
        OUT_OF_CONNECTION,
        UNKNOWN
    }

    private static FindMate sInstance;

    /** Known tags and their proximity. */
    private final Map<String, ProximityState> mTags = new LinkedHashMap<String, ProximityState>();
    /** Tags within reach of the phone's radio that are not known yet. */
    private final List<String> mNearbyUnknownTags = new ArrayList<String>();
    private final Map<String, Boolean> mRinging = new LinkedHashMap<String, Boolean>();
    private final Map<String, double[]> mLocations = new LinkedHashMap<String, double[]>();
    private FindMateListener mListener;
    private boolean mIsDiscovering;

    private FindMate() {
    }

    /**
     * @throws FindMateException if the context is null
     */
    public static synchronized FindMate getInstance(Context context) throws FindMateException {
        if (context == null) {
            throw new FindMateException("No context");
        }
        if (sInstance == null) {
            sInstance = new FindMate();
        }
        return sInstance;
    }

    /**
     * The SDK connects to its Bluetooth service in the background: the listener then hears that
     * it is connected, and the SDK starts scanning for tags.
     */
    public synchronized void setListener(final FindMateListener listener) {
        mListener = listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (FindMate.this) {
                        if (mListener == listener) {
                            listener.onConnected();
                            mIsDiscovering = false;
                            startDiscovery();
                        }
                    }
                }
            });
        }
    }

    public synchronized boolean isReady() {
        return mListener != null;
    }

    /**
     * Sets the tags the app owns; tags not seen yet are UNKNOWN.
     */
    public synchronized void updateTags(List<String> tags) {
        Map<String, ProximityState> updated = new LinkedHashMap<String, ProximityState>();
        for (String tag : tags) {
            ProximityState state = mTags.get(tag);
            updated.put(tag, state == null ? ProximityState.UNKNOWN : state);
        }
        mTags.clear();
        mTags.putAll(updated);
    }

    public synchronized Collection<String> getTags() {
        return new ArrayList<String>(mTags.keySet());
    }

    public synchronized boolean isTagKnown(String tagId) {
        return mTags.containsKey(tagId);
    }

    public synchronized boolean hasNearbyTag() {
        return mTags.containsValue(ProximityState.IN_RANGE) || !mNearbyUnknownTags.isEmpty();
    }

    public synchronized void removeTag(String tagId) {
        mTags.remove(tagId);
        mRinging.remove(tagId);
        if (mListener != null) {
            mListener.onTagRemoved(tagId, 0);
        }
    }

    public synchronized void ringTag(String tagId) {
        FMError error = checkConnected(tagId);
        if (error == null) {
            mRinging.put(tagId, Boolean.TRUE);
        }
        if (mListener != null) {
            mListener.onRingResult(error, tagId, error == null ? 0 : -1);
        }
    }

    public synchronized void silenceTag(String tagId) {
        FMError error = checkConnected(tagId);
        mRinging.remove(tagId);
        if (mListener != null) {
            mListener.onSilenceResult(error, tagId, error == null ? 0 : -1);
        }
    }

    public synchronized void beepTag(String tagId) {
        FMError error = checkConnected(tagId);
        if (mListener != null) {
            mListener.onBeepResult(error, tagId, error == null ? 0 : -1);
        }
    }

    public synchronized void locateTag(String tagId) {
        double[] location = mLocations.get(tagId);
        FMError error = !mTags.containsKey(tagId) ? new FMError(FindMateErrorCode.INVALID_BT_ADDRESS)
                : location == null ? new FMError(FindMateErrorCode.ERROR) : null;
        if (mListener != null) {
            mListener.onLocateResult(error, tagId, error == null ? 0 : -1);
            if (error == null) {
                mListener.onLocationReceived(null, tagId, location.clone());
            }
        }
    }

    public synchronized void setTagSetting(String tagId, SettingKey key) {
        FMError error = checkConnected(tagId);
        if (mListener != null) {
            mListener.onSettingChanged(error, tagId, key, 0);
        }
    }

    /**
     * Starts scanning for tags; while a scan runs this does nothing.
     */
    public synchronized void startDiscovery() {
        if (mIsDiscovering) {
            return;
        }
        mIsDiscovering = true;
        if (mListener != null) {
            mListener.onDiscoveryStarted();
            for (String tagId : new ArrayList<String>(mNearbyUnknownTags)) {
                mListener.onTagDiscovered(tagId);
            }
        }
    }

    public synchronized void stopDiscovery() {
        if (mIsDiscovering) {
            mIsDiscovering = false;
            if (mListener != null) {
                mListener.onDiscoveryFinished();
            }
        }
    }

    public synchronized void setBroadcastMode(int mode, boolean persistent) {
    }

    public synchronized boolean isRinging(String tagId) {
        return Boolean.TRUE.equals(mRinging.get(tagId));
    }

    // ---- the tags' side ----

    /**
     * A tag the phone does not know yet is within reach; discovery reports it.
     */
    public synchronized void tagNearby(String tagId) {
        if (!mTags.containsKey(tagId) && !mNearbyUnknownTags.contains(tagId)) {
            mNearbyUnknownTags.add(tagId);
            if (mIsDiscovering && mListener != null) {
                mListener.onTagDiscovered(tagId);
            }
        }
    }

    /**
     * The tag was paired with this phone.
     */
    public synchronized void tagRegistered(String tagId) {
        mNearbyUnknownTags.remove(tagId);
        mTags.put(tagId, ProximityState.IN_RANGE);
        if (mListener != null) {
            mListener.onTagRegistered(null, tagId);
        }
    }

    /**
     * Pairing with the tag failed (the tag could not be identified).
     */
    public synchronized void tagRegistrationFailed(String tagId) {
        if (mListener != null) {
            mListener.onTagRegistered(new FMError(FindMateErrorCode.IDENTIFICATION_FAILED), tagId);
        }
    }

    /**
     * The tag's proximity changed.
     */
    public synchronized void tagProximityChanged(String tagId, ProximityState state, int rssi) {
        ProximityState old = mTags.get(tagId);
        if (old == null) {
            return;
        }
        mTags.put(tagId, state);
        if (mListener != null) {
            mListener.onRssiStateChanged(tagId, old, state, rssi);
        }
    }

    /**
     * The tag reports its position (latitude, longitude).
     */
    public synchronized void tagLocated(String tagId, double latitude, double longitude) {
        mLocations.put(tagId, new double[] { latitude, longitude });
    }

    /**
     * The tag's battery level (100 ok, 200..400 low).
     */
    public synchronized void tagBattery(String tagId, int batteryState) {
        if (mListener != null) {
            mListener.onTagInform(tagId, batteryState);
        }
    }

    private FMError checkConnected(String tagId) {
        ProximityState state = mTags.get(tagId);
        if (state == null) {
            return new FMError(FindMateErrorCode.INVALID_BT_ADDRESS);
        }
        if (state == ProximityState.OUT_OF_CONNECTION || state == ProximityState.UNKNOWN) {
            return new FMError(FindMateErrorCode.ERROR);
        }
        return null;
    }
}
