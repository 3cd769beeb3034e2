package com.google.firebase.perf.network;

import java.io.IOException;

import connection.HttpCall;
import http.HttpResponse;

/**
 * Stand-in for Firebase Performance Monitoring, which is not served here: runs the call and
 * measures nothing.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static HttpResponse execute(HttpCall call) throws IOException {
        return call.execute();
    }
}
