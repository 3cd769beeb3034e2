package options;

/**
 * The options a transform is asked with; the drawable transform reads none.
 */
public final class TransformOptions {
}
