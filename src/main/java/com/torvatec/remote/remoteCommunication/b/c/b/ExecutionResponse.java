package com.torvatec.remote.remoteCommunication.b.c.b;

import com.google.gson.annotations.SerializedName;

/**
 * Holds execution response data
 */
public class ExecutionResponse {
    /**
     * Enum with possible execution status.
     */
    public enum ExecutionStatus {UNKNOWN, IN_PROGRESS, ERROR, OK, TERMINATED}

    /**
     * An unrecognised executionStatus string parses to null rather than UNKNOWN.
     */
    @SerializedName("executionStatus")
    private ExecutionStatus executionStatus;
    @SerializedName("availablePackages")
    private PackageInfo2[] availablePackages;
    @SerializedName("statusHistory")
    private PackageStatus[] statusHistory;
    @SerializedName("playProtectionLockTimeMS")
    private Integer playProtectionLockTimeMs;
    @SerializedName("playProtectionLockTimeS")
    private Integer playProtectionLockTimeS;

    /**
     * The lock time in seconds: prefers the millisecond field, converted to seconds and rounded
     * up, and falls back to the seconds field. For example, playProtectionLockTimeMS = 30000 or a
     * response with only playProtectionLockTimeS = 30 both yield 30. Returns null when neither key
     * was sent.
     */
    public Integer getPlayProtectionLockTime() {
        return playProtectionLockTimeMs == null ? playProtectionLockTimeS : (playProtectionLockTimeMs + 999) / 1000;
    }

    public ExecutionStatus getExecutionStatus() {
        return executionStatus;
    }

    public PackageInfo2[] getAvailablePackages() {
        return availablePackages;
    }

    public PackageStatus[] getStatusHistory() {
        return statusHistory;
    }
}
