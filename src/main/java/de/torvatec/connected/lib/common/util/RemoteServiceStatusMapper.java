/*
 * Translates integer status codes from the remote camera service into RemoteServiceStatus values.
 * It also classifies statuses as error or picture statuses by membership in two fixed lists, and
 * maps a CameraPosition to the CameraId of the 3D view. All lookups are static, and the shown code
 * only reads the lists.
 */
package de.torvatec.connected.lib.common.util;

import android.support.annotation.NonNull;

import com.torvatec.view3d.camera.CameraId;

import java.util.Arrays;
import java.util.List;

import de.torvatec.connected.lib.remote360.cache.CameraPosition;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;

public class RemoteServiceStatusMapper {

    /**
     * UNKNOWN is in this list, so every code that statusFromCode does not map counts as an error.
     * NO_NETWORK_CONNECTION is in both lists, so isErrorStatus and isPictureStatus are both true
     * for it.
     */
    private static final List<RemoteServiceStatus> errorStatuses = Arrays.asList(
            RemoteServiceStatus.TIMEOUT,
            RemoteServiceStatus.NO_PUBLIC_KEY,
            RemoteServiceStatus.FINAL_DATA_WITH_MISSING_IMAGES,
            RemoteServiceStatus.EXECUTED_BY_ANOTHER_USER,
            RemoteServiceStatus.REMOTE_SERVICE_ERROR,
            RemoteServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED,
            RemoteServiceStatus.BLOCKED_BY_ANOTHER_FUNCTION,
            RemoteServiceStatus.NO_DATA_CONNECTION,
            RemoteServiceStatus.NO_NETWORK_CONNECTION,
            RemoteServiceStatus.IMAGES_TRANSFER,
            RemoteServiceStatus.WRONG_COUNTRY,
            RemoteServiceStatus.VEHICLE_NOT_OK,
            RemoteServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK,
            RemoteServiceStatus.REMOTE_360_DISABLED,
            RemoteServiceStatus.CRYPTO_ERROR,
            RemoteServiceStatus.UNKNOWN

    );

    /**
     * The constructor holds no state, since every member is static.
     */
    public RemoteServiceStatusMapper() {
    }

    public static RemoteServiceStatus statusFromCode(int statusCode) {
        RemoteServiceStatus status;
        // Codes fall into the groups 1–5, 1001–1006, 2001–2007 and 3002–3017, and several codes
        // share one status. For example, 4, 2001–2003 and 3003 all give NO_DATA_CONNECTION, and 1
        // and 2 both give REMOTE_SERVICE_ERROR. Codes outside these groups, such as 0 or 3001,
        // fall to UNKNOWN.
        switch (statusCode) {
            case 1:
                status = RemoteServiceStatus.REMOTE_SERVICE_ERROR;
                break;
            case 2:
                status = RemoteServiceStatus.REMOTE_SERVICE_ERROR;
                break;
            case 3:
                status = RemoteServiceStatus.STARTED;
                break;
            case 4:
                status = RemoteServiceStatus.NO_DATA_CONNECTION;
                break;
            case 5:
                status = RemoteServiceStatus.STARTING_DOWNLOAD;
                break;
            case 1001:
                status = RemoteServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED;
                break;
            case 1002:
                status = RemoteServiceStatus.BLOCKED_BY_ANOTHER_FUNCTION;
                break;
            case 1003:
                status = RemoteServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED;
                break;
            case 1004:
                status = RemoteServiceStatus.PICTURES_TAKEN_AND_MIRROR_ERROR;
                break;
            case 1005:
                status = RemoteServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED_AND_MIRROR_ERROR;
                break;
            case 1006:
                status = RemoteServiceStatus.TAKING_PICTURES;
                break;
            case 2001:
                status = RemoteServiceStatus.NO_DATA_CONNECTION;
                break;
            case 2002:
                status = RemoteServiceStatus.NO_DATA_CONNECTION;
                break;
            case 2003:
                status = RemoteServiceStatus.NO_DATA_CONNECTION;
                break;
            case 2004:
                status = RemoteServiceStatus.START_UPLOAD;
                break;
            case 2005:
                status = RemoteServiceStatus.IMAGES_TRANSFER;
                break;
            case 2006:
                status = RemoteServiceStatus.IMAGES_TRANSFER;
                break;
            case 2007:
                status = RemoteServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED;
                break;
            case 3002:
                status = RemoteServiceStatus.EXECUTED_BY_ANOTHER_USER;
                break;
            case 3003:
                status = RemoteServiceStatus.NO_DATA_CONNECTION;
                break;
            case 3004:
                status = RemoteServiceStatus.PLAY_PROTECTION_LOCK_OK;
                break;
            case 3005:
                status = RemoteServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK;
                break;
            case 3006:
                status = RemoteServiceStatus.REMOTE_360_ENABLED;
                break;
            case 3007:
                status = RemoteServiceStatus.REMOTE_360_DISABLED;
                break;
            case 3008:
                status = RemoteServiceStatus.SMS_DELIVERY_OK;
                break;
            case 3009:
                status = RemoteServiceStatus.CONNECTION_TO_VEHICLE_OK;
                break;
            case 3010:
                status = RemoteServiceStatus.COUNTRY_CLEARANCE_OK;
                break;
            case 3011:
                status = RemoteServiceStatus.WRONG_COUNTRY;
                break;
            case 3012:
                status = RemoteServiceStatus.PACKAGE_UPLOADED_TO_BACKEND;
                break;
            // 3013 falls through to the 3014 case, so both codes give VEHICLE_NOT_OK.
            case 3013:
            case 3014:
                status = RemoteServiceStatus.VEHICLE_NOT_OK;
                break;
            case 3015:
                status = RemoteServiceStatus.EXECUTED_BY_ANOTHER_USER;
                break;
            case 3016:
                status = RemoteServiceStatus.PROHIBIT_MORE_THAN_3_PICTURE_SETS;
                break;
            case 3017:
                status = RemoteServiceStatus.IMAGES_TRANSFER;
                break;
            default:
                status = RemoteServiceStatus.UNKNOWN;
        }

        return status;
    }

    /**
     * Holds the three statuses for pictures taken alongside a camera or mirror problem, plus
     * NO_NETWORK_CONNECTION.
     */
    private static final List<RemoteServiceStatus> pictureStatuses = Arrays.asList(
            RemoteServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED,
            RemoteServiceStatus.PICTURES_TAKEN_AND_MIRROR_ERROR,
            RemoteServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED_AND_MIRROR_ERROR,
            RemoteServiceStatus.NO_NETWORK_CONNECTION);


    public static boolean isErrorStatus(RemoteServiceStatus status) {
        return errorStatuses.contains(status);
    }


    public static boolean isPictureStatus(RemoteServiceStatus status) {
        return pictureStatuses.contains(status);
    }

    @NonNull
    public static CameraId toCameraId(CameraPosition position) {
        CameraId cameraId;
        // The position must not be null, because a switch on a null enum throws
        // NullPointerException. REAR maps to the Back camera, and any other value falls back to
        // Left.
        switch (position) {
            case FRONT:
                cameraId = CameraId.PhysicalCameraIdFront;
                break;
            case LEFT:
                cameraId = CameraId.PhysicalCameraIdLeft;
                break;
            case RIGHT:
                cameraId = CameraId.PhysicalCameraIdRight;
                break;
            case REAR:
                cameraId = CameraId.PhysicalCameraIdBack;
                break;
            default:
                cameraId = CameraId.PhysicalCameraIdLeft;
        }
        return cameraId;
    }
}
