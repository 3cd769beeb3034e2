package loading;

/**
 * Maps a key type to a value type (app.binding.TypeMapping).
 */
public interface ValueConverter {
}
