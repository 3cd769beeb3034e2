package http;

import okhttp3.OkHttpClient;

/**
 * The HTTP client, handed on to OkHttp.
 */
public final class HttpClient {
    public final OkHttpClient client;

    /**
     * Each instance made this way owns its own OkHttpClient with default settings.
     */
    public HttpClient() {
        this.client = new OkHttpClient();
    }

    public HttpClient(HttpConfig config) {
        this.client = config.builder.build();
    }

    /** A configuration that starts from this client's settings. */
    public HttpConfig config() {
        // Edits to the returned config leave this client unchanged; pass it to the other
        // constructor to get a new client.
        return new HttpConfig(client.newBuilder());
    }
}
