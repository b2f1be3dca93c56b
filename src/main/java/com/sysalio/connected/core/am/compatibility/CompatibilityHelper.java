package com.sysalio.connected.core.am.compatibility;

import android.content.Context;

import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * Helper class for handling compatibility
 * 
 */
public class CompatibilityHelper {

    private static final Logger sLogger = Logger
            .getLogger("connected.core.compatibility");

    /**
     * Check if <code>Application</code> with applicationId is using audio. If
     * the connected application is "audiomanager" it is also using audio.
     * 
     * @param applicationId
     * @param context
     * @return true if the application category is radio or multimedia, or the
     *         application is "audiomanager"
     */
    public static boolean isAppUsingAudio(String applicationId, Context context) {
        boolean isUsingAudio = false;
        final List<String> list = Arrays.asList("RADIO", "MULTIMEDIA");

        String category = null;

        AppInfoJsonParser parser = CarApplicationStore
                .getInstance(context)
                .getAppInfoParser(applicationId);
        if (parser != null) {
            category = parser.getApplicationCategory();
        }

        // Both the category and the id must be non-null, so "audiomanager" with no parser or no
        // category still returns false. The category match ignores case, so "radio" counts like
        // "RADIO".
        isUsingAudio = category != null && applicationId != null
                && (list.contains(category.toUpperCase()) ||
                applicationId.equalsIgnoreCase("audiomanager"));
        return isUsingAudio;
    }

    /**
     * Confirms whether the connected app is running over usb or wifi.
     *
     * @param sInstanceId
     * @return true if connected via usb
     */
    public static boolean isDeviceConnectedViaUsb(int sInstanceId) {
        boolean isConnectedViaUsb;
        // Only instance ids 13 and 12 count as USB. Every other value, including zero and
        // negatives, returns false.
        isConnectedViaUsb =
                (sInstanceId == 13)
                        || (sInstanceId == 12);
        sLogger.v("isDeviceConnectedViaUsb : " + isConnectedViaUsb + ", sInstanceId = " + sInstanceId);
        return isConnectedViaUsb;
    }

}
