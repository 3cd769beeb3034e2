package net;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import app.util.AppHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.function.Consumer;

import NortaDex.JsonResponseCallback;
import connection.HttpCall;
import http.HttpClient;
import http.HttpRequestBuilder;
import http.HttpResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;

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
     * body is the JSON object it holds, or null when the status is not 200 or the text is no JSON
     * object; onError when no answer came.
     */
    public void enqueue(ResponseListener listener) {
        fetch(url, null, null, text -> {
            JsonObject body = null;
            try {
                // A null text (status not 200), text that isn't JSON, and JSON that isn't an
                // object all throw here and leave body null.
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notAnObject) {
                body = null;
            }
            // Called even when body is null, so the listener must check it.
            listener.onResponse(this, new Response(body));
        }, e -> listener.onError(this, e));
    }

    /**
     * Asks an address off the main thread, with the cookie when there is one (a form POST when
     * form isn't null); the body of a 200, or null for any other status, reaches answer on the
     * main thread, and a failed request reaches failure.
     */
    public static void fetch(String address, String cookie, String form, Consumer<String> answer, Consumer<Exception> failure) {
        // Bound to the main looper, so results reach the main thread whichever thread called
        // fetch.
        Handler main = new Handler(Looper.getMainLooper());
        // Each call runs on a thread of its own.
        new Thread(() -> {
            try {
                // A null form gives a GET with no body; any other form, even an empty one, gives a
                // POST, because OkHttp requires a body for POST.
                HttpRequestBuilder request = new HttpRequestBuilder().url(address)
                        .method(form == null ? "GET" : "POST", form == null ? null : RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded")))
                        .addHeader("User-Agent", AppHelper.userAgents[0]);
                if (cookie != null) {
                    request.addHeader("Cookie", cookie);
                }
                // Every status is delivered through answer; only a 200 has its body read.
                HttpResponse response = FirebasePerfOkHttpClient.execute(new HttpCall(new HttpClient(), request.build(), false));
                String text = response.code == 200 ? response.body.string() : null;
                main.post(() -> answer.accept(text));
            } catch (Exception e) {
                // Any failure, from a bad address to reading the body, reaches failure on the main
                // thread.
                main.post(() -> failure.accept(e));
            }
        }).start();
    }

    /** A JSON object answer reaches callback.onResponse, anything else callback.onError. */
    public static void answerJson(JsonResponseCallback callback, String address, String cookie, String form) {
        fetch(address, cookie, form, text -> {
            JSONObject json;
            try {
                // new JSONObject(null) throws too, so a non-200 answer ends in onError.
                json = new JSONObject(text);
            } catch (Exception e) {
                callback.onError(new ANError());
                return;
            }
            // Called outside the try, so an exception thrown by onResponse does not become
            // onError.
            callback.onResponse(json);
        }, e -> callback.onError(new ANError()));
    }
}
