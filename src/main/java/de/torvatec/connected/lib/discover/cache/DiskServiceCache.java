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

    private com.a.a.a_2 diskCache;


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
                if (diskCache.a(key) == null) {
                    return null;
                }
                ois = new ObjectInputStream(diskCache.a(key).a(0));
                // The stream is closed in finally, whether or not reading succeeded.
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
            try {
                com.a.a.a_2.a_3 reader = diskCache.b(key);
                oos = new ObjectOutputStream(reader.a(0));
                oos.writeObject(object);
                reader.a();
                diskCache.e();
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
            }
        }
    }

    private void open() {
        try {
            diskCache = com.a.a.a_2.a(context.getFilesDir(),
                    1, 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
