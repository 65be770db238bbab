// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection of firebase-perf (no version of it is
// served by this Maven mirror): instrument() hands back the connection it is given; there is no performance
// monitoring here.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
