package de.torvatec.connected.lib.discover.cache;

/**
 * Cache for persistent storage of serialized objects under a key.
 */
public interface ServiceCache {

    <T> T load(String key);

    <T> void store(String key, T object);

    <T> T get(String key);

    <T> void put(String key, T object);
}
