package net;

/**
 * An answer and its parsed body (see Request.enqueue).
 */
public final class Response {
    public final Object body;

    public Response(Object body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A null body, as from a non-200 answer, prints as "null".
        return String.valueOf(body);
    }
}
