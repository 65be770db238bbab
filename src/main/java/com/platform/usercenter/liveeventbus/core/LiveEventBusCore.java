/*
 * Keeps one MutableLiveData-backed Channel per key. The channel is created on the first with(key,
 * type) call and shared by every later caller of that key. post delivers at once on the main
 * thread and through postValue elsewhere, and observers receive values on the main thread. Per-key
 * ObservableConfig objects live in a separate map; the bus-wide Config is a single instance.
 */
package com.platform.usercenter.liveeventbus.core;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/** The bus: one LiveData channel per key; a post reaches the observers on the main thread. */
public final class LiveEventBusCore {
    private static final LiveEventBusCore INSTANCE = new LiveEventBusCore();
    /**
     * The key alone selects the channel and the type is not stored. So with("k", String.class) and
     * with("k", Integer.class) return the same channel, and a wrong type fails only inside the
     * observer.
     */
    private final Map<String, Channel<Object>> mChannels = new HashMap<>();
    private final Map<String, ObservableConfig> mConfigs = new HashMap<>();
    private final Config mConfig = new Config();

    public static LiveEventBusCore get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Channel<Object> channel = mChannels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            mChannels.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public Config config() {
        return mConfig;
    }

    public synchronized ObservableConfig config(String key) {
        ObservableConfig config = mConfigs.get(key);
        if (config == null) {
            config = new ObservableConfig();
            mConfigs.put(key, config);
        }
        return config;
    }

    private static class Channel<T> implements Observable<T> {
        private final MutableLiveData<T> mLiveData = new MutableLiveData<>();

        @Override
        public void post(T value) {
            // setValue delivers synchronously. postValue from another thread keeps only the last
            // value when several are posted before the main thread runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mLiveData.setValue(value);
            } else {
                mLiveData.postValue(value);
            }
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            // As with LiveData, a new observer gets the channel's latest value once it becomes
            // active.
            mLiveData.observe(owner, observer);
        }

        @Override
        public void observeForever(@NonNull Observer<T> observer) {
            mLiveData.observeForever(observer);
        }

        @Override
        public void removeObserver(@NonNull Observer<T> observer) {
            mLiveData.removeObserver(observer);
        }
    }
}
