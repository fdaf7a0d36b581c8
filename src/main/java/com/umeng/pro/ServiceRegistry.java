package com.umeng.pro;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service lookup between the app's modules: a module registers the implementation of an
 * interface (for example cn.seldenor.librouter.ActivityRouter) and other modules ask for it with
 * {@code ServiceRegistry.get(ActivityRouter.class)}. An interface with nothing registered answers
 * null, and the callers then skip the call.
 *
 * Registration happens at start-up, in App's registerRouters:
 * {@code ServiceRegistry.register(ActivityRouter.class, mainPage)}. Until then {@code ServiceRegistry.get(ActivityRouter.class)}
 * is null.
 */
public final class ServiceRegistry {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    /** registers (or replaces) the implementation of type */
    public static <T> void register(Class<T> type, T implementation) {
        SERVICES.put(type, implementation);
    }

    /** removes the implementation of type */
    public static void unregister(Class<?> type) {
        SERVICES.remove(type);
    }

    /** the registered implementation of type, or null */
    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
