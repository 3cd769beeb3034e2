package net;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import connection.HttpCall;
import http.HttpClient;
import http.HttpRequestBuilder;
import http.HttpResponse;

/**
 * A GET of one address whose answer is a JSON object; a ResponseListener is told how it ended.
 */
public final class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }

    /**
     * Asks off the main thread and tells the listener on it: onResponse with the answer, whose
     * body is the JSON object it holds, or null when the status is not 2xx or the text is no JSON
     * object; onError when no answer came.
     */
    public void enqueue(ResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpResponse answer = FirebasePerfOkHttpClient.execute(new HttpCall(new HttpClient(),
                        new HttpRequestBuilder().url(url).method("GET", null).build(), false));
                JsonObject body = null;
                if (answer.code / 100 == 2) {
                    try {
                        body = JsonParser.parseString(answer.body.string()).getAsJsonObject();
                    } catch (RuntimeException notAnObject) {
                        body = null;
                    }
                }
                Response response = new Response(body);
                main.post(() -> listener.onResponse(this, response));
            } catch (IOException e) {
                main.post(() -> listener.onError(this, e));
            }
        }).start();
    }
}
