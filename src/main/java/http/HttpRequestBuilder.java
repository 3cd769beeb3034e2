/*
 * Wraps OkHttp's Request.Builder so that every setter forwards to it and returns this for
 * chaining. build then produces the OkHttp Request, which needs a url set first.
 */
package http;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a request, over OkHttp's builder.
 */
public final class HttpRequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public HttpRequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    /**
     * OkHttp rejects a null body for methods that need one, such as POST, and rejects any body for
     * GET.
     */
    public HttpRequestBuilder method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public Request build() {
        return builder.build();
    }
}
