package loading;

/**
 * Loads values of one type (app.binding.TypeBinding).
 */
public interface TypeLoader {
}
