package de.torvatec.connected.lib.bender.settings;

/**
 * Simple interface for bender settings.
 */
public interface BenderStorage {

    /**
     * Updates leak canary setting.
     * @param flag the new setting.
     */
    void setLeakCanaryEnabled(boolean flag);

    /**
     * Returns the leak canary status.
     * @return true if leak canary is enabled.
     */
    boolean isLeakCanaryEnabled();

    /**
     * Updates secure flag setting.
     * @param flag the new setting.
     */
    void setSecureFlagEnabled(boolean flag);

    /**
     * Fetches the status of the secure flag.
     * @return true if secure flag is enabled.
     */
    boolean isSecureFlagEnabled();
}
