/*
 * Performs one-time SDK setup in a fixed order: load an embedded dex on API 28 to 35, register a
 * display listener and a default network callback, start two background tasks, then run native
 * initialisation. Each step has its own flag, so when the native call returns false and initialize
 * runs again, finished steps are skipped and only the rest are retried. The whole method is
 * synchronized on the class, and initialized is set only from the native result.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import com.netease.mobsec.xs.poly.NativeBridge;

import dalvik.system.InMemoryDexClassLoader;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class SdkInitializer {
    /**
     * Volatile, so a write here is seen by threads that read it without holding the class lock.
     */
    public static volatile boolean initialized = false;

    public static synchronized boolean initialize(Context context) {
        if (initialized) return true;
        boolean loaded;
        synchronized (DexLoader.class) {
            loaded = DexLoader.loaded;
        }
        if (!loaded) {
            synchronized (DexLoader.class) {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 28 && sdk <= 35) {
                    ClassLoader classLoader = context.getApplicationContext().getClassLoader();
                    // loadAttempted is set before the load, so a failing or throwing load is never
                    // attempted again in this process; the earlier read of loaded is rechecked
                    // here under the same lock.
                    if (classLoader != null && (!DexLoader.loaded && !DexLoader.loadAttempted)) {
                        DexLoader.loadAttempted = true;
                        try {
                            byte[] dex = DexLoader.readDex();
                            if (dex != null) {
                                boolean result;
                                // API 29 uses DexLoader.loadOnAndroidQ instead of the in-memory
                                // loader path.
                                if (sdk == 29) {
                                    result = DexLoader.loadOnAndroidQ(context, dex);
                                    DexLoader.loaded = result;
                                } else {
                                    // Load the embedded dex in memory and run its static entry method.
                                    ByteBuffer buffer = ByteBuffer.wrap(dex);
                                    Method entry = new InMemoryDexClassLoader(buffer, classLoader)
                                            .loadClass(new String(Base64.decode(DexLoader.decodeString(new char[]{}, ""),
                                            0)))
                                            .getDeclaredMethod(DexLoader.decodeString(new char[]{},
                                            ""), null);
                                    entry.setAccessible(true);
                                    Object value = entry.invoke(null, null);
                                    // loaded is updated only when the static entry returns a
                                    // value; a non-Boolean return throws ClassCastException,
                                    // caught below, leaving loaded false.
                                    if (value != null) {
                                        result = (Boolean) value;
                                        DexLoader.loaded = result;
                                    }
                                }
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
        synchronized (DisplayMonitor.class) {
            if (!DisplayMonitor.registered) {
                try {
                    DisplayManager displayManager = (DisplayManager) context.getApplicationContext()
                            .getSystemService(DisplayMonitor.decodeString(new char[]{},
                            ""));
                    if (displayManager != null) {
                        // A dedicated started thread supplies the looper, so display callbacks do
                        // not run on the caller's thread; nothing here stops it.
                        HandlerThread thread = new HandlerThread(DisplayMonitor.decodeString(new char[]{},
                                ""));
                        thread.start();
                        Handler handler = new Handler(thread.getLooper());
                        displayManager.registerDisplayListener(new DisplayMonitor.DisplayChangeListener(displayManager), handler);
                        // Set only after registration succeeds, so a missing DisplayManager or an
                        // exception leaves this step to be retried on the next call.
                        DisplayMonitor.registered = true;
                    }
                } catch (Exception ignored) {}
            }
        }
        if (!NetworkCallbackRegistrar.registered) {
            // The flag is set before registering, so if registerDefaultNetworkCallback throws, the
            // exception leaves initialize and the registration is not retried.
            NetworkCallbackRegistrar.registered = true;
            ((ConnectivityManager) context.getSystemService(NetworkCallbackRegistrar.decodeString(new char[]{}, "")))
                    .registerDefaultNetworkCallback(new DefaultNetworkCallback());
        }
        synchronized (DeviceIdState.class) {
            // Both tasks start at most once, and only when DeviceIdState.isAndroidPIf is true.
            if (DeviceIdState.isAndroidPIf && !DeviceIdState.waitForInit) {
                DeviceIdState.waitForInit = true;
                new Thread(new ProbeRunnable(context)).start();
                new Thread(new OaidInitTask(context)).start();
            }
        }
        initialized = NativeBridge.e6615a3e4d79(context);
        return initialized;
    }
}
