package http;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A response body, read once as text.
 */
public final class HttpResponseBody {
    private final ResponseBody body;

    public HttpResponseBody(ResponseBody body) {
        this.body = body;
    }

    /**
     * OkHttp reads the body to the end and closes it, so a second call fails.
     */
    public String string() throws IOException {
        return body.string();
    }
}
