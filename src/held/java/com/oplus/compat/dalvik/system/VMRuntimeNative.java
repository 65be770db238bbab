/*
 * Gives one entry point to VM runtime queries, choosing a backing at each call from the OS version
 * checks: the 11.3 wrapper first, then a compat object for Q, then the platform VMRuntime from
 * Lollipop on, and otherwise UnSupportedApiVersionException. getRuntime must be called first to
 * get an instance, and is64Bit then reads whichever field that same branch filled.
 * getCurrentInstructionSet is static and needs no instance.
 */
package com.oplus.compat.dalvik.system;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.oplus.compat.annotation.Grey;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.dalvik.system.VMRuntimeWrapper;

import dalvik.system.VMRuntime;

/**
 * @hide
 */
public class VMRuntimeNative {
    private static final String TAG = "VMRuntimeNative";

    /**
     * Each instance sets only one of these three fields, through the constructor that getRuntime
     * picks, and the other two stay null.
     */
    private VMRuntime mVMRuntime;
    private Object mVMRuntimeWrapperCompat;
    private VMRuntimeWrapper mVMRuntimeWrapper;

    private VMRuntimeNative(VMRuntime vmRuntime) {
        mVMRuntime = vmRuntime;
    }

    /**
     * Overload resolution picks this constructor when the argument's static type is Object, as
     * with getRuntimeCompat's result.
     */
    private VMRuntimeNative(Object vmRuntime) {
        mVMRuntimeWrapperCompat = vmRuntime;
    }

    private VMRuntimeNative(VMRuntimeWrapper vmRuntime) {
        mVMRuntimeWrapper = vmRuntime;
    }

    @OplusCompatibleMethod
    private static Object getRuntimeCompat() {
        return null;
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static VMRuntimeNative getRuntime() throws UnSupportedApiVersionException {
        // The first check that holds wins, so on a system where several hold, the wrapper is used.
        if (VersionUtils.isOsVersion11_3()) {
            return new VMRuntimeNative(VMRuntimeWrapper.getRuntime());
        }
        if (VersionUtils.isQ()) {
            return new VMRuntimeNative(getRuntimeCompat());
        }
        if (VersionUtils.isL()) {
            return new VMRuntimeNative(VMRuntime.getRuntime());
        }
        throw new UnSupportedApiVersionException();
    }

    @OplusCompatibleMethod
    private static Object is64BitCompat() {
        return null;
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean is64Bit() throws UnSupportedApiVersionException {
        // These branches must stay in the same order as getRuntime's, so that each one reads the
        // field that getRuntime set.
        if (VersionUtils.isOsVersion11_3()) {
            return mVMRuntimeWrapper.is64Bit();
        }
        if (VersionUtils.isQ()) {
            return (Boolean) is64BitCompat();
        }
        if (VersionUtils.isL()) {
            return mVMRuntime.is64Bit();
        }
        throw new UnSupportedApiVersionException();
    }

    @OplusCompatibleMethod
    private static Object getCurrentInstructionSetCompat() {
        return null;
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String getCurrentInstructionSet() throws UnSupportedApiVersionException {
        // Static calls on both backings, so no instance is needed.
        if (VersionUtils.isOsVersion11_3()) {
            return VMRuntimeWrapper.getCurrentInstructionSet();
        }
        if (VersionUtils.isQ()) {
            return (String) getCurrentInstructionSetCompat();
        }
        if (VersionUtils.isL()) {
          return VMRuntime.getCurrentInstructionSet();
        }
        throw new UnSupportedApiVersionException();
    }

}
