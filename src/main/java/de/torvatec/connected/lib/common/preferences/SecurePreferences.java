/*
 * Implements the preference store over one SharedPreferences instance passed in. Each getter
 * supplies its own default for a missing key. Every writer opens a fresh editor for a single
 * change and applies it asynchronously, except putStringCommit.
 */
package de.torvatec.connected.lib.common.preferences;

import android.content.SharedPreferences;

/**
 * {@link PreferenceStore} over encrypted shared preferences.
 */
public class SecurePreferences implements PreferenceStore {

    private final SharedPreferences preferences;

    public SecurePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        // Same lookup as the two-argument getBoolean; both pass the caller's default straight
        // through.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public double getDouble(String key) {
        // Doubles are kept as the long holding their bit pattern, since SharedPreferences has no
        // double type; the default is the bits of 0.0, so a missing key reads back as 0.0.
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(0d)));
    }

    @Override
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the call does not block.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putDouble(String key, double value) {
        // Stores the IEEE bits as a long, which getDouble turns back with longBitsToDouble, so a
        // value such as 1.5 round-trips exactly.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putStringCommit(String key, String value) {
        // commit() writes synchronously and returns only after the disk write, unlike the other
        // writers; its boolean result is dropped.
        preferences.edit().putString(key, value).commit();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
