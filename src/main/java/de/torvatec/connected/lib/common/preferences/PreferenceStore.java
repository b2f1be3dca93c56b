package de.torvatec.connected.lib.common.preferences;

/**
 * Key-value store for the app's persistent settings.
 */
public interface PreferenceStore {

    /**
     * @return true if a value is stored under the key.
     */
    boolean contains(String key);

    /**
     * @return the stored boolean, or false if none is stored.
     */
    boolean getBoolean(String key);

    /**
     * @return the stored boolean, or the given default if none is stored.
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * @return the stored boolean, or the given default if none is stored.
     */
    boolean getBooleanOrDefault(String key, boolean defaultValue);

    /**
     * @return the stored double, or 0 if none is stored.
     */
    double getDouble(String key);

    /**
     * @return the stored int, or 0 if none is stored.
     */
    int getInt(String key);

    /**
     * @return the stored long, or 0 if none is stored.
     */
    long getLong(String key);

    /**
     * @return the stored string, or "" if none is stored.
     */
    String getString(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    /**
     * Stores the string and writes it to disk before returning.
     */
    void putStringCommit(String key, String value);

    void remove(String key);
}
