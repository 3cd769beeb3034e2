package request;

/**
 * A load bound to a target.
 */
public interface Request {
}
