package transform;

import com.bumptech.glide.load.Key;

/**
 * Glide's cache Key under its obfuscated name.
 */
public interface RequestKey extends Key {
}
