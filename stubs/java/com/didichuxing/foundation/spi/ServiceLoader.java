// Replacement of the embedded service loader: reads what the app registers in
// META-INF/services/<interface name> (one class name a line, '#' comments) and builds each class once.
package com.didichuxing.foundation.spi;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class ServiceLoader<S> {

    private static final String TAG = "ServiceLoader";

    private final Class<S> service;
    private List<S> providers;

    private ServiceLoader(Class<S> service) {
        this.service = service;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /** The first registered provider that could be built, or null. */
    public synchronized S get() {
        if (providers == null) {
            providers = new ArrayList<>();
            ClassLoader loader = service.getClassLoader() != null ? service.getClassLoader() : ServiceLoader.class.getClassLoader();
            for (String name : classNames(loader)) {
                try {
                    providers.add(service.cast(Class.forName(name, true, loader).getConstructor().newInstance()));
                } catch (Throwable e) {
                    Log.w(TAG, "skipped provider " + name + " of " + service.getName(), e);
                }
            }
        }
        return providers.isEmpty() ? null : providers.get(0);
    }

    private List<String> classNames(ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> files = loader.getResources("META-INF/services/" + service.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        int hash = line.indexOf('#');
                        String name = (hash >= 0 ? line.substring(0, hash) : line).trim();
                        if (!name.isEmpty() && !names.contains(name)) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read the registrations of " + service.getName(), e);
        }
        return names;
    }
}
