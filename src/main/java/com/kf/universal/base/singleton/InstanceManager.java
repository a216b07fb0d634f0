/*
 * Caches one lazily created instance per class, built by reflection from its no-argument
 * constructor, even a private one.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceManager {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> klass) {
        T instance = (T) instances.get(klass);
        if (instance != null) {
            return instance;
        }
        // Double-checked: the map is read again under the class lock, so two racing callers cannot
        // both construct an instance.
        synchronized (klass) {
            instance = (T) instances.get(klass);
            if (instance != null) {
                return instance;
            }
            // If construction fails, the exception is swallowed, nothing is cached and null is
            // returned, so a later call tries again.
            try {
                Constructor<T> constructor = klass.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(klass, instance);

            } catch (Exception e) {
                //ignore
            }
            return instance;
        }
    }

    /**
     * After removal, the next getInstance call builds a fresh instance.
     */
    public static void removeInstance(Class<?> klass) {
        instances.remove(klass);
    }

    public static void clearInstances() {
        instances.clear();
    }
}
