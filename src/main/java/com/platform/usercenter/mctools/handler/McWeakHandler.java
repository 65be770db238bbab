/*
 * Runs messages on the main looper and passes each one, with its owner, to an IHandler callback;
 * the owner is held weakly, so pending messages do not keep it alive.
 */
package com.platform.usercenter.mctools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly: messages that arrive after the owner is gone
 * are dropped.
 */
public class McWeakHandler<T> extends Handler {
    private final WeakReference<T> mOwner;
    private final WeakHandlerHelper.IHandler<T> mHandler;

    /**
     * Package-private: instances come from WeakHandlerHelper.getWeakHandler.
     */
    McWeakHandler(T owner, WeakHandlerHelper.IHandler<T> handler) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
        mHandler = handler;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        T owner = mOwner.get();
        if (owner != null && mHandler != null) {
            mHandler.handleMessage(msg, owner);
        }
    }
}
