/*
 * Binds the ID service app's service lazily and keeps its binder. bind() answers true while a
 * binder is held, and otherwise asks the system to bind with BIND_AUTO_CREATE. The
 * ServiceConnection callbacks set the binder and clear it again. One shared instance lives in
 * Holder.
 */
package com.oplus.stdid.sdk;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import sdk.id.core.client.ServiceConnector;

/** Connector to the standard-ID service app ("com.oplus.stdid"); bound once it is found installed. */
public class StdIdServiceClient extends ServiceConnector implements ServiceConnection {
    public static class Holder {
        public static final StdIdServiceClient instance = new StdIdServiceClient();
    }

    /**
     * Volatile because the connection callbacks write it while bind() may read it from another
     * thread.
     */
    volatile IBinder binder;

    boolean bind() {
        if (binder != null) {
            return true;
        }
        Intent intent = new Intent("action.com.oplus.stdid.ID_SERVICE").setPackage("com.oplus.stdid");
        // context comes from ServiceConnector; when none is set, nothing binds and the result is
        // false.
        return context != null && context.bindService(intent, this, android.content.Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
