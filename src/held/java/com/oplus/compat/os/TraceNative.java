/*
 * Wraps Android tracing calls behind runtime version checks and throws
 * UnSupportedApiVersionException below the required level. The synchronous begin and end calls go
 * through RefMethod handles held in the nested ReflectInfo class. The asynchronous pair chooses
 * between TraceWrapper and a private compat method by version. Each end call is meant to close a
 * begin made with the same tag, and for async calls also the same name and cookie.
 */
package com.oplus.compat.os;

import android.os.Build;
import android.os.Trace;

import androidx.annotation.RequiresApi;

import com.oplus.compat.annotation.Grey;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.os.TraceWrapper;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

public class TraceNative {
    private TraceNative() {

    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void traceBegin(long traceTag, String methodName) throws UnSupportedApiVersionException {
        if (VersionUtils.isQ()) {
            // The receiver argument is null because the reflected Trace method is called without
            // an instance. The first call here also runs ReflectInfo's static initialization.
            ReflectInfo.traceBegin.call(null, traceTag, methodName);
        } else {
            throw new UnSupportedApiVersionException("not supported before Q");
        }
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void traceEnd(long traceTag) throws UnSupportedApiVersionException {
        if (VersionUtils.isQ()) {
            ReflectInfo.traceEnd.call(null, traceTag);
        } else {
            throw new UnSupportedApiVersionException("not supported before Q");
        }
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void asyncTraceBegin(long traceTag, String methodName, int cookie) throws
            UnSupportedApiVersionException {
        // isOsVersion11_3 is checked only inside the isR branch, so TraceWrapper runs only when
        // both checks hold. Any other device that passes isR or isQ falls back to
        // asyncTraceBeginCompat.
        if (VersionUtils.isR()) {
            if (VersionUtils.isOsVersion11_3()) {
                TraceWrapper.asyncTraceBegin(traceTag, methodName, cookie);
            } else {
                asyncTraceBeginCompat(traceTag, methodName, cookie);
            }
        } else if (VersionUtils.isQ()) {
            asyncTraceBeginCompat(traceTag, methodName, cookie);
        } else {
            throw new UnSupportedApiVersionException();
        }
    }

    @OplusCompatibleMethod
    private static void asyncTraceBeginCompat(long traceTag, String methodName, int cookie) {
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void asyncTraceEnd(long traceTag, String methodName, int cookie) throws
            UnSupportedApiVersionException {
        // Uses the same branch order as asyncTraceBegin, so an end call takes the same path as the
        // begin call it closes.
        if (VersionUtils.isR()) {
            if (VersionUtils.isOsVersion11_3()) {
                TraceWrapper.asyncTraceEnd(traceTag, methodName, cookie);
            } else {
                asyncTraceEndCompat(traceTag, methodName, cookie);
            }
        } else if (VersionUtils.isQ()) {
            asyncTraceEndCompat(traceTag, methodName, cookie);
        } else {
            throw new UnSupportedApiVersionException();
        }
    }

    @OplusCompatibleMethod
    private static void asyncTraceEndCompat(long traceTag, String methodName, int cookie) {
    }

    private static class ReflectInfo {
        /**
         * RefClass.load is the only initializer in this class and runs once, when ReflectInfo is
         * first accessed.
         */
        public static Class<?> TYPE = RefClass.load(ReflectInfo.class, Trace.class);
        public static RefMethod<Void> traceBegin;
        public static RefMethod<Void> traceEnd;
    }

}
