package loading;

/**
 * Handles values of one type (app.binding.TypeHandler).
 */
public interface ValueHandler {
}
