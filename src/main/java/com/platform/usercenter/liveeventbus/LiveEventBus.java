/*
 * Static entry points that forward every call to the LiveEventBusCore singleton. Channels are
 * addressed by string key and element type: the untyped form uses Object, and the LiveEvent form
 * uses the class's fully qualified name as key, so get(Foo.class) and get(Foo.class.getName(),
 * Foo.class) pass identical arguments.
 */
package com.platform.usercenter.liveeventbus;

import androidx.annotation.NonNull;

import com.platform.usercenter.liveeventbus.core.Config;
import com.platform.usercenter.liveeventbus.core.LiveEvent;
import com.platform.usercenter.liveeventbus.core.LiveEventBusCore;
import com.platform.usercenter.liveeventbus.core.Observable;
import com.platform.usercenter.liveeventbus.core.ObservableConfig;

public final class LiveEventBus {

    public static <T> Observable<T> get(@NonNull String key, @NonNull Class<T> type) {
        return LiveEventBusCore.get().with(key, type);
    }

    public static Observable<Object> get(@NonNull String key) {
        return get(key, Object.class);
    }

    public static <T extends LiveEvent> Observable<T> get(@NonNull Class<T> type) {
        return get(type.getName(), type);
    }

    public static Config config() {
        return LiveEventBusCore.get().config();
    }

    public static ObservableConfig config(@NonNull String key) {
        return LiveEventBusCore.get().config(key);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private LiveEventBus() {
    }
}
