/*
 * Creates McWeakHandler instances; IHandler receives each message together with the owner, which
 * is still live, as outer.
 */
package com.platform.usercenter.mctools.handler;

import android.os.Message;

public class WeakHandlerHelper {
    public interface IHandler<T> {
        void handleMessage(Message msg, T outer);
    }

    public static <T> McWeakHandler<T> getWeakHandler(T owner, IHandler<T> handler) {
        return new McWeakHandler<>(owner, handler);
    }
}
