/*
 * Reflection helpers that load a class by name, open its private members with setAccessible, and
 * then construct an object, read a field or invoke a method. Every helper catches any exception,
 * logs it at error level through AcNetRequestLogUtil and returns null. A null result can therefore
 * mean either a failure or a real null value. Classes are resolved either with Class.forName or
 * with the class loader of a supplied Context.
 */
package com.oplus.account.netrequest.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AcReflectUtil {
    private static final String TAG = "AcIntercept.Reflect";

    private AcReflectUtil() {
    }

    /**
     * Uses only a constructor declared on the class itself with exactly these parameter types; an
     * empty type array selects the no-argument constructor.
     */
    public static Object newInstance(String clsName, Class<?>[] paramsTypes, Object[] params) {
        try {
            Class<?> cls = Class.forName(clsName);
            Constructor<?> constructor = cls.getDeclaredConstructor(paramsTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(params);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "newInstance exception " + e.getMessage() + "" + clsName + " paraTypes:" + paramsTypes + ", params:" + params);
            return null;
        }
    }

    /**
     * Looks the field up only on the object's runtime class, so a field declared in a superclass
     * is not found and the call returns null.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        try {
            Field field = Class.forName(object.getClass().getName()).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "getFieldValue exception " + e.getMessage() + ", obj:" + object + ", fieldName:" + fieldName);
            return null;
        }
    }

    /**
     * Builds a fresh instance with the given constructor and reads the named field from it, so the
     * value is whatever that constructor stored; the instance itself is discarded.
     */
    public static Object getFieldValue(String clsName, Class<?>[] paramsTypes, Object[] params, String fieldName) {
        try {
            Class<?> cls = Class.forName(clsName);
            Constructor<?> constructor = cls.getDeclaredConstructor(paramsTypes);
            constructor.setAccessible(true);
            Object obj = constructor.newInstance(params);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "getFieldValue2 exception " + e.getMessage() + "" + clsName + "paraTypes:" + paramsTypes + "params:" + params + ", fieldName:" + fieldName);
            return null;
        }
    }

    /**
     * Passes null as the target, so this works only for static fields; a non-static field throws
     * and the caller gets null.
     */
    public static Object getStaticFieldValue(String clsName, String fieldName) {
        try {
            Field field = Class.forName(clsName).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "getStaticFieldValue exception " + e.getMessage() + "" + clsName + ", fieldName:" + fieldName);
            return null;
        }
    }

    /**
     * Loads the class through the Context's class loader instead of Class.forName; packageName
     * must be the full class name.
     */
    public static Object getStaticFieldValue(Context context, String packageName, String fieldName) {
        ClassLoader classLoader = context.getClassLoader();
        try {
            Field field = classLoader.loadClass(packageName).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "getStaticFieldValue2 exception " + e.getMessage() + "" + packageName + ", fieldName:" + fieldName);
            return null;
        }
    }

    /**
     * Like getFieldValue, this searches only methods declared on the runtime class; a void method
     * yields null.
     */
    public static Object invokeMethod(Object obj, String methodName, Class<?>[] paramsTypes, Object[] params) {
        try {
            Method method = Class.forName(obj.getClass().getName()).getDeclaredMethod(methodName, paramsTypes);
            method.setAccessible(true);
            return method.invoke(obj, params);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "invokeMethod exception " + e.getMessage() + ",obj:" + obj + "methodName:" + methodName + "paramTypes:" + paramsTypes + ", params:" + params);
            return null;
        }
    }

    /**
     * This is the Context class loader variant of the static invocation below.
     */
    public static Object invokeStaticMethod(Context context, String packageName, String methodName, Class<?>[] paramsTypes, Object[] params) {
        ClassLoader classLoader = context.getClassLoader();
        try {
            Method method = classLoader.loadClass(packageName).getDeclaredMethod(methodName, paramsTypes);
            method.setAccessible(true);
            return method.invoke(null, params);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "invokeStaticMethod2 exception " + e.getMessage() + "" + packageName + "methodName:" + methodName + "paramTypes:" + paramsTypes + ", params:" + params);
            return null;
        }
    }

    public static Object invokeStaticMethod(String clsName, String methodName, Class<?>[] paramsTypes, Object[] params) {
        try {
            Method method = Class.forName(clsName).getDeclaredMethod(methodName, paramsTypes);
            method.setAccessible(true);
            return method.invoke(null, params);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "invokeStaticMethod1 exception " + e.getMessage() + "" + clsName + "methodName:" + methodName + "paramTypes:" + paramsTypes + ", params:" + params);
            return null;
        }
    }

    /**
     * Creates an instance from a declared constructor, then calls the named method on it, with
     * separate type and argument arrays for each step; a failure at either step returns null.
     */
    public static Object invokeMethod(String clsName, Class<?>[] paramsTypes, Object[] params, String methodName, Class<?>[] methodParamsTypes, Object[] methodParam) {
        try {
            Class<?> cls = Class.forName(clsName);
            Constructor<?> constructor = cls.getDeclaredConstructor(paramsTypes);
            constructor.setAccessible(true);
            Object obj = constructor.newInstance(params);
            Method method = cls.getDeclaredMethod(methodName, methodParamsTypes);
            method.setAccessible(true);
            return method.invoke(obj, methodParam);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "invokeMethod2 exception " + e.getMessage() + "" + clsName + " paraTypes:" + paramsTypes + ", params:" + params + ", methodName:" + methodName + ", methodParamsTypes:" + methodParamsTypes + ", methodParam: " + methodParam);
            return null;
        }
    }
}
