package http;

import okhttp3.OkHttpClient;

/**
 * A client's settings, over OkHttp's builder.
 */
public final class HttpConfig {
    /**
     * Changed in place; a client built from it takes the settings as they are at build time.
     */
    public final OkHttpClient.Builder builder;

    public HttpConfig(OkHttpClient.Builder builder) {
        this.builder = builder;
    }
}
