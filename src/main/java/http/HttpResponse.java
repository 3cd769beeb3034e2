package http;

/**
 * A response's status code and body.
 */
public final class HttpResponse {
    /**
     * The HTTP status; Request treats only 200 as an answer with text.
     */
    public final int code;
    public final HttpResponseBody body;

    public HttpResponse(int code, HttpResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
