package com.sysalio.connected.internal.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the services of the running car applications, by application name and service
 * name.
 */
public final class Services {

    private static final Map<String, Object> sServices = new ConcurrentHashMap<String, Object>();

    private Services() {
    }

    private static String key(String applicationName, String serviceName) {
        return applicationName + "/" + serviceName;
    }

    public static void register(String applicationName, String serviceName, Object service) {
        sServices.put(key(applicationName, serviceName), service);
    }

    public static void unregister(String applicationName, String serviceName) {
        sServices.remove(key(applicationName, serviceName));
    }

    /**
     * @return the service, or null if the application has not registered it
     */
    public static Object getInstance(String applicationName, String serviceName) {
        return sServices.get(key(applicationName, serviceName));
    }
}
