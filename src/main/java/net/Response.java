package net;

/**
 * A response and its parsed body.
 */
public final class Response {
    public final Object body;

    public Response(Object body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return String.valueOf(body);
    }
}
