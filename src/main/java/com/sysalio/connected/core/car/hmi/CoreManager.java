package com.sysalio.connected.core.car.hmi;

import com.sysalio.connected.CarApplication;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state of the core car screens of one car application: the objects (widgets, data)
 * registered under idents such as "L:2", the activity classes registered per ident prefix, and
 * the ident of the screen currently shown.
 */
public class CoreManager {

    private static final Map<CarApplication, CoreManager> sInstances =
            new WeakHashMap<CarApplication, CoreManager>();

    private final Map<String, Object> mObjects = new ConcurrentHashMap<String, Object>();
    private final Map<String, Class<?>[]> mActivityClasses = new ConcurrentHashMap<String, Class<?>[]>();
    private volatile String mCurrentIdent = "";

    CoreManager() {
    }

    public static synchronized CoreManager getInstance(CarApplication application) {
        CoreManager manager = sInstances.get(application);
        if (manager == null) {
            manager = new CoreManager();
            sInstances.put(application, manager);
        }
        return manager;
    }

    public void putObject(String ident, Object object) {
        if (object == null) {
            mObjects.remove(ident);
        } else {
            mObjects.put(ident, object);
        }
    }

    public void putActivityClasses(String ident, Class<?>[] classes) {
        mActivityClasses.put(ident, classes.clone());
    }

    public String getCurrentIdent() {
        return mCurrentIdent;
    }

    public void setCurrentIdent(String ident) {
        mCurrentIdent = ident == null ? "" : ident;
    }
}
