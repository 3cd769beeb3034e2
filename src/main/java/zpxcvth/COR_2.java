package zpxcvth;

import transform.RequestKey;

/**
 * Glide's cache Key under a second obfuscated name.
 */
public interface COR_2 extends RequestKey {
}
