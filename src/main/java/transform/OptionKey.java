package transform;

/**
 * Glide's Option key under its obfuscated name (Glide's Option is final, so this is only its
 * type; no caller makes one).
 */
public interface OptionKey {
}
