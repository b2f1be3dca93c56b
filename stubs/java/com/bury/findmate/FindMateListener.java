// Stand-in for the FindMate tag SDK (vendor library for the FindMate Bluetooth tags): the events
// the SDK reports. For tag operations the FMError is null on success.
package com.bury.findmate;

public interface FindMateListener {

    void onConnected();

    void onDisconnected();

    void onDiscoveryStarted();

    void onDiscoveryFinished();

    void onMessage(String message);

    void onTagDiscovered(String deviceId);

    void onTagRemoved(String serialNumber, int statusCode);

    void onTagInform(String deviceId, int informDetail);

    void onDeviceInform(String deviceId, int informDetail);

    void onConnectionInform(String deviceId, int informDetail);

    void onTagStatus(String serialNumber, int statusCode, int informDetail);

    void onWaveStatus(String deviceId, int waveId, int informDetail, FMError callerId);

    void onWave(String deviceId, int waveId, FMError callerId);

    void onCallerInform(String deviceId, int informDetail, FMError callerId);

    void onTagRegistered(FMError error, String serialNumber);

    void onTagConnected(FMError error, String serialNumber);

    void onTagDisconnected(FMError error, String serialNumber);

    void onAlarmStateChanged(FMError error, String serialNumber, boolean status);

    void onNotificationStateChanged(FMError error, String serialNumber, boolean status);

    void onSettingReceived(FMError error, String serialNumber, FindMate.SettingKey status, int extra);

    void onSettingChanged(FMError error, String serialNumber, FindMate.SettingKey status, int extra);

    void onProximityStateReceived(FMError error, String serialNumber, FindMate.ProximityState status,
            int extra);

    void onLocationReceived(FMError error, String serialNumber, double[] location);

    void onRssiStateChanged(String deviceId, FindMate.ProximityState rssiState,
            FindMate.ProximityState mobileAppState, int rssiValue);

    void onStatusCode(FMError error, String serialNumber, int statusCode);

    void onOperationResult(FMError error, String serialNumber, int operationResult);

    void onRingResult(FMError error, String serialNumber, int value);

    void onSilenceResult(FMError error, String serialNumber, int value);

    void onLocateResult(FMError error, String serialNumber, int value);

    void onBeepResult(FMError error, String serialNumber, int value);
}
