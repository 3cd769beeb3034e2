/*
 * Wraps an OkHttp Call built on the client's underlying OkHttpClient and runs it synchronously.
 * The OkHttp Response is turned into the app's HttpResponse of status code and body.
 */
package connection;

import java.io.IOException;

import http.HttpClient;
import http.HttpResponse;
import http.HttpResponseBody;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request on a client, run on the calling thread.
 */
public final class HttpCall {
    public final Call call;
    public final boolean forWebSocket;

    public HttpCall(HttpClient client, Request request, boolean forWebSocket) {
        this.call = client.client.newCall(request);
        this.forWebSocket = forWebSocket;
    }

    public HttpResponse execute() throws IOException {
        // Blocks the calling thread; an IOException from OkHttp propagates to the caller.
        Response response = call.execute();
        // A missing body becomes a null HttpResponseBody rather than a wrapper around null.
        return new HttpResponse(response.code(), response.body() == null ? null : new HttpResponseBody(response.body()));
    }
}
