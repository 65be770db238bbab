/*
 * Calls a method by name on an object through reflection, including private methods, and returns
 * its result.
 */
package com.platform.account.webview.util;

import java.lang.reflect.Method;

public class ReflectUtil {

    private static final String TAG = "ReflectUtil";

    private ReflectUtil() {

    }

    public static Object invokeMethod(Object object, String methodName,  Class<?>[] parameterTypes, Object[] parameters){
        try {
            Class clazz = Class.forName(object.getClass().getName());
            // getDeclaredMethod looks only at the runtime class, not its superclasses. A missing
            // method, a null object or a thrown exception is logged and yields null, and so does a
            // void method.
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(object, parameters);
        } catch (Exception e) {
            AccountLogUtil.e(TAG, "invokeMethod exception " + e.getMessage());
        }
        return null;
    }

}
