/*
 * Attaches and detaches listeners on file descriptors. updateFdListener registers a listener with
 * a flag, an action and a tag, removeFdListener takes one off by descriptor and action, and
 * listeners get the events as a bit mask.
 */
package com.oplus.dispatch;

import java.io.FileDescriptor;

public class FdHelper {

    public static void updateFdListener(java.io.FileDescriptor fd, int flag, FdHelper.OnFileDescriptorEventListener listener, int action, String tag) {
        throw new RuntimeException("stub");
    }

    public static void removeFdListener(FileDescriptor fd, int action) {
        throw new RuntimeException("stub");
    }

    @Override
    protected void finalize() throws Throwable {
        throw new RuntimeException("stub");
    }

    private FdHelper() {
        throw new RuntimeException("stub");
    }

    public interface OnFileDescriptorEventListener {

        /**
         * The three codes are distinct powers of two, so they can arrive combined. For example,
         * input plus error is 1 | 4 = 5, and events & EVENT_INPUT picks out the input bit.
         */
        int EVENT_ERROR = 4;
        int EVENT_INPUT = 1;
        int EVENT_OUTPUT = 2;

        int onFileDescriptorEvents(java.io.FileDescriptor fd, int events);
    }
}
