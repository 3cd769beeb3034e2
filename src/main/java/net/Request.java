package net;

/**
 * A request that a ResponseListener is told about.
 */
public final class Request {
}
