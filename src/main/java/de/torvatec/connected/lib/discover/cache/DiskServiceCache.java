/*
 * Stores values by Java serialization in a DiskLruCache under the app's files directory, one entry
 * per key. The constructor opens the cache once; if that fails, every load returns null and every
 * store does nothing. Read and write errors are printed and swallowed, so callers see only a null
 * result or a skipped write. get and put simply delegate to load and store.
 */
package de.torvatec.connected.lib.discover.cache;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Disk cache for persistent storage of serialized objects.
 */
public class DiskServiceCache implements ServiceCache {

    private Context context;

    /**
     * Null when opening failed; every operation checks it first.
     */
    private com.jakewharton.disklrucache.DiskLruCache diskCache;


    public DiskServiceCache(Context context) {
        this.context = context;
        open();
    }

    @Override
    public <T> T load(String key) {
        T t = null;
        if (diskCache != null) {
            ObjectInputStream ois = null;
            try {
                com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = diskCache.get(key);
                if (snapshot == null) {
                    return null;
                }
                ois = new ObjectInputStream(snapshot.getInputStream(0));
                // Unchecked cast: a stored value of a different type surfaces as a
                // ClassCastException at the caller's assignment, not here.
                t = (T) ois.readObject();

            } catch (IOException | ClassNotFoundException exc) {
                exc.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return t;
    }

    @Override
    public <T> void store(String key, T object) {
        if (diskCache != null) {
            ObjectOutputStream oos = null;
            com.jakewharton.disklrucache.DiskLruCache.Editor reader = null;
            try {
                reader = diskCache.edit(key);
                // edit returns null while another edit of the same key is open, and this write is
                // then skipped.
                if (reader == null) {
                    return;
                }
                oos = new ObjectOutputStream(reader.newOutputStream(0));
                oos.writeObject(object);
                reader.commit();
                // Clearing the editor after commit stops the finally block from aborting a
                // committed entry; if writing fails before this point, abort discards the partial
                // value.
                reader = null;
                diskCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.abort();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public <T> T get(String key) {
        return load(key);
    }

    @Override
    public <T> void put(String key, T object) {
        store(key, object);
    }

    private void open() {
        try {
            // App version 1, one value per entry, and a size cap of 10 * 1024 * 1024 = 10,485,760
            // bytes, beyond which least recently used entries are evicted.
            diskCache = com.jakewharton.disklrucache.DiskLruCache.open(context.getFilesDir(),
                    1, 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
