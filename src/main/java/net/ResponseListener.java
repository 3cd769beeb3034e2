package net;

/**
 * Told how a request ended.
 */
public interface ResponseListener {
    void onError(Request request, Throwable t);

    /**
     * Also called for a non-200 or non-object answer, with a null body.
     */
    void onResponse(Request request, Response response);
}
