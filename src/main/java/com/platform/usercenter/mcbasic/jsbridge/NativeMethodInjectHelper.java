/*
 * Classes are registered through clazz(), then inject() scans them and fills the name-to-method
 * map that findMethod reads. All three methods synchronize on the one shared instance.
 */
package com.platform.usercenter.mcbasic.jsbridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Collects the @JSBridgeInterface methods of the classes handed to it, by name, for JsCallJava. */
public class NativeMethodInjectHelper {
    private static final NativeMethodInjectHelper INSTANCE = new NativeMethodInjectHelper();
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final Map<String, Method> mMethods = new HashMap<>();

    public static NativeMethodInjectHelper getInstance() {
        return INSTANCE;
    }

    public synchronized NativeMethodInjectHelper clazz(Class<?> clazz) {
        // A class is registered only once, however often it is passed.
        if (!mClasses.contains(clazz)) {
            mClasses.add(clazz);
        }
        return this;
    }

    /**
     * Rescans every registered class on each call. Classes added after the last inject are not
     * found until it runs again.
     */
    public synchronized void inject() {
        for (Class<?> clazz : mClasses) {
            for (Method method : clazz.getDeclaredMethods()) {
                // Only static methods declared by the class itself qualify, since JsCallJava
                // invokes with no receiver; inherited methods are not seen. If two classes declare
                // the same name, the one scanned later wins, and overloads collapse to a single
                // entry.
                if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(JSBridgeInterface.class)) {
                    mMethods.put(method.getName(), method);
                }
            }
        }
    }

    public synchronized Method findMethod(String name) {
        return mMethods.get(name);
    }
}
