// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient of firebase-perf (not served by Maven Central):
// the calls run as plain OkHttp calls, without the performance traces.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
