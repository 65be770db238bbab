/*
 * Logs each stage of an OkHttp call by its URL and keeps WebNetworkManager's per-host counters
 * current. callStart adds one for the request's host, and callEnd or callFailed removes one, so a
 * host counts as busy while a call to it is in flight. The connect and DNS callbacks only log.
 */
package com.platform.usercenter.mws.http;

import androidx.annotation.NonNull;

import com.platform.usercenter.mctools.log.McLogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * Netlistener
 *
 */
public class WebNetEventListener extends EventListener {
    private static final String TAG = "WebNetEventListener";

    /**
     * Any failure while reading the URL yields an empty string, so logging and counting never
     * throw inside OkHttp's event dispatch.
     */
    @NonNull
    private String getHttpUrl(Call call) {
        try {
            return call.request().url().toString();
        } catch (Throwable t) {
            //ignore
        }
        return "";
    }

    @Override
    public void callEnd(Call call) {
        String httpUrl = getHttpUrl(call);
        McLogUtil.i(TAG, "callEnd " + httpUrl);
        // OkHttp ends each started call with either callEnd or callFailed, so these two removals
        // pair with the single add in callStart.
        WebNetworkManager.removeConnect(httpUrl);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        String httpUrl = getHttpUrl(call);
        McLogUtil.i(TAG, "callFailed " + httpUrl);
        WebNetworkManager.removeConnect(httpUrl);
    }

    @Override
    public void callStart(Call call) {
        String httpUrl = getHttpUrl(call);
        McLogUtil.i(TAG, "callStart " + httpUrl);
        WebNetworkManager.addConnect(httpUrl);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        McLogUtil.i(TAG, "connectEnd " + getHttpUrl(call));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        McLogUtil.i(TAG, "connectStart " + getHttpUrl(call));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        McLogUtil.i(TAG, "dnsEnd " + getHttpUrl(call));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        McLogUtil.i(TAG, "dnsStart " + getHttpUrl(call));
    }
}
