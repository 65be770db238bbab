package com.veldatia.credits;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {

    /**
     * Creates a new {@link DelegateLastClassLoader} with the given search path and parent.
     */
    public static DelegateLastClassLoader newDelegateLastClassLoader(
            String searchPath, ClassLoader parent) {
        // This loader consults its own search path before delegating to the parent, reversing the
        // usual parent-first order.
        return new DelegateLastClassLoader(searchPath, parent);
    }
}
